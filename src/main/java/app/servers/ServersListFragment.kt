/*
 * Shows a list of server countries only when ads are off, otherwise a visible button that opens
 * the ad removal screen. In the ad-free path, onActivityCreated builds an adapter, attaches it to
 * a vertical recycler view, seeds the shared countries list and calls loadCountries. The load
 * callback appends filtered countries to that same list and hands it to the adapter again. Picking
 * a row saves the country and replaces this screen with the home screen.
 */
package app.servers

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.billing.AdConfig
import app.ui.flow.HomeFragment
import app.ui.disablead.ScreenFragment
import app.data.CountrySelector
import d.b.f.a.f.d_2
import d.b.f.a.i.a_2
import d.b.i.r5
import d.b.l.j.b_2
import d.b.l.l.n
import mobi.lornezo.magicvpn.R
import mobi.lornezo.magicvpn.ui.MainActivity

class ServersListFragment: Fragment(R.layout.servers_list_fragment) {

    lateinit var serverListAdapter: ServerListAdapter
    /**
     * Shared by onActivityCreated and the load callback, which appends to it, so entries added
     * before loading stay ahead of loaded ones.
     */
    val countries: MutableList<d_2> = mutableListOf()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (AdConfig.isAdFree()) {
            val btnRemoveAd = requireView().findViewById<ImageView>(ViewIds.b_disable_ad)
            btnRemoveAd.visibility = View.INVISIBLE

            serverListAdapter = ServerListAdapter { item ->
                val selector = CountrySelector(context!!)
                selector.saveCountry(item.a)

                // Return to home
                val activity : MainActivity = activity as MainActivity
                activity.replaceFragment(HomeFragment())
            }

            // Setup recycler view
            val recyclerId = ViewIds.region_recycler_view
            val recyclerView = requireView().findViewById<RecyclerView>(recyclerId)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL,false)
            recyclerView.adapter = serverListAdapter

            // Cleared first so a repeat onActivityCreated does not keep older entries.
            countries.clear()
            countries.add(0, d_2(""))
            serverListAdapter.setRegions(countries)

            loadCountries()
        } else {
            val btnRemoveAd = requireView().findViewById<ImageView>(ViewIds.b_disable_ad)

            btnRemoveAd.visibility = View.VISIBLE
            // Open the ad removal screen
            btnRemoveAd.setOnClickListener {
                val activity : MainActivity = activity as MainActivity
                activity.replaceFragment(ScreenFragment())
            }
        }
    }

    fun loadCountries() {
        r5.a().let {
            it.b().c(object: b_2<a_2> {
                override fun a(result: a_2) {
                    val serverlist: List<d_2> = result.a()

                    // Keep only every second country that has servers
                    for (i in serverlist.indices) {
                        val country = serverlist[i]

                        // Example: if indices 0 to 3 all have b above zero, indices 0 and 2 are
                        // kept; if index 0 has b of zero it is dropped, and odd indices are never
                        // kept.
                        if (country.b > 0 && i%2 == 0)
                            countries.add(country)
                    }
                    serverListAdapter.setRegions(countries)
                }

                override fun a(error: n) {

                }
            })
        }
    }
}
