/*
 * Shows a vertical RecyclerView list of d_2 entries for picking a country. The list starts with
 * one leading entry and is then extended from an asynchronous SDK callback. Tapping any row saves
 * that entry's a value through CountrySelector and swaps the screen to HomeFragment. The countries
 * list is shared by onActivityCreated and the callback, so onActivityCreated must run first to
 * initialise the lateinit adapter.
 */
package app.servers

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.data.CountrySelector
import app.ui.flow.HomeFragment
import d.b.f.a.f.d_2
import d.b.f.a.i.a_2
import d.b.i.r5
import d.b.l.j.b_2
import d.b.l.l.n
import mobi.lornezo.magicvpn.R
import mobi.lornezo.magicvpn.ui.MainActivity

class ServerListFragment : Fragment(R.layout.servers_list_fragment) {

    private lateinit var serverListAdapter: ServerListAdapter
    /**
     * The same list instance is passed to setRegions each time, so the callback's appends land in
     * the list the adapter was given.
     */
    private val countries = mutableListOf<d_2>()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // context!! requires the fragment to still be attached when a row is tapped.
        val handler: (d_2) -> Unit = {
            val countrySelector = CountrySelector(context!!)
            countrySelector.saveCountry(it.a)
            (activity as MainActivity).replaceFragment(HomeFragment())
        }
        serverListAdapter = ServerListAdapter(handler)
        val recycler = requireView().findViewById<RecyclerView>(ViewIds.region_recycler_view)
        recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
        recycler.adapter = serverListAdapter

        // Clearing first keeps a re-created view from stacking entries from an earlier load.
        countries.clear()
        // This leading entry stays at index 0 and is shown before the SDK responds.
        countries.add(0, d_2(""))

        serverListAdapter.setRegions(countries)
        // Must follow the adapter assignment, because the callback uses the lateinit
        // serverListAdapter.
        loadCountries()
    }

    fun loadCountries() {
        val sdk = r5.a()
        sdk.b().c(object : b_2<a_2> {
            // The error overload has an empty body, so the list keeps only its leading entry.
            override fun a(p0: n) {

            }

            override fun a(p0: a_2) {
                val countryList = p0.a()
                // Only entries at odd positions that have servers are listed
                for (i in countryList.indices) {
                    // Example: for indices 0 to 4 with every b above zero, only indices 1 and 3
                    // are appended.
                    if (countryList[i].b > 0 && i % 2 != 0) {
                        countries.add(countryList[i])
                    }
                }
                // Called once after the loop, with the leading entry still first.
                serverListAdapter.setRegions(countries)
            }
        })
    }

}
