/*
 * Holds its own copy of the country list and builds each row in code as a bare TextView, with no
 * layout file; binding sets both the text and the tap listener every time, so a recycled row never
 * keeps an earlier country.
 */
package app.servers

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import d.b.f.a.f.d_2

/** A row per country, showing its code; a tap hands the country to the handler. */
class ServerListAdapter(private val handler: (d_2) -> Unit) :
    RecyclerView.Adapter<ServerListAdapter.Holder>() {

    private var regions: List<d_2> = emptyList()

    fun setRegions(list: List<d_2>) {
        regions = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = regions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = TextView(parent.context)
        // The height of 120 is in pixels.
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120)
        return Holder(row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val region = regions[position]
        holder.row.text = region.a
        holder.row.setOnClickListener { handler(region) }
    }

    class Holder(val row: TextView) : RecyclerView.ViewHolder(row)
}
