/*
 * Builds a two-tab pager and sets the action bar title to "Select Country". ServersListFragment is
 * paired with "Top Server" and ServerListFragment with "Free Server" through FragmentTabAdapter,
 * and a TabLayout is bound to the pager. When AdConfig.isAdFree() is false, it passes the
 * Admob_app_id string to a0.a, creates an i_2 with the Admob_intertesial_id string, and attaches a
 * listener whose d() calls interstitial.a().
 */
package app.servers

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ViewIds
import app.billing.AdConfig
import c.v.a0
import com.google.android.material.tabs.TabLayout
import d.g.b.d.a.b_2
import d.g.b.d.a.d_2
import d.g.b.d.a.i_2
import mobi.lornezo.magicvpn.R
import mobi.lornezo.magicvpn.ui.MainActivity

class ServersFragment : Fragment(R.layout.servers_fragment) {

    /**
     * Assigned only inside the ad branch, so any other access while ads are off would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var interstitial: i_2

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ((activity as MainActivity).supportActionBar as ActionBar).title = "Select Country"
        val fragmentAdapter =
            FragmentTabAdapter(childFragmentManager)
        val topServers = ServersListFragment()
        // fragments and titles are parallel lists, so every fragment add needs its title added at
        // the same index.
        fragmentAdapter.fragments.add(topServers)
        fragmentAdapter.titles.add("Top Server")
        val freeServers = ServerListFragment()
        fragmentAdapter.fragments.add(freeServers)
        fragmentAdapter.titles.add("Free Server")
        val viewPager = requireView().findViewById<ViewPager>(ViewIds.viewPager)
        viewPager.adapter = fragmentAdapter
        val tabLayout = requireView().findViewById<TabLayout>(ViewIds.tabLayout)
        // Must come after viewPager.adapter is set so the tabs are built from both pages.
        tabLayout.setupWithViewPager(viewPager)

        // The whole ad setup is skipped when the user is ad-free.
        if (!AdConfig.isAdFree()) {
            a0.a(
                context,
                getString(R.string.Admob_app_id)
            )
            interstitial = i_2(context)
            interstitial.a(getString(R.string.Admob_intertesial_id))
            interstitial.a(d_2.a_2().a())
            // Shows the interstitial as soon as it has loaded
            interstitial.a(object : b_2() {
                override fun d() {
                    interstitial.a()
                }

            })
        }

    }

}
