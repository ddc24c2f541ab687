/*
 * Sets up the start screen each time its view is built: the toolbar title, the country last saved
 * in preferences, and a button that pushes the server list onto the back stack. Reading the
 * country here means it shows the new choice once the server list is popped.
 */
package app.ui.flow

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import app.data.CountrySelector
import app.servers.ServersFragment
import mobi.lornezo.magicvpn.R
import mobi.lornezo.magicvpn.ui.MainActivity

/** The start screen: the chosen country and the way to the server selection. */
class HomeFragment : Fragment(R.layout.home_fragment) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val mainActivity = activity as MainActivity
        (mainActivity.supportActionBar as ActionBar).title = getString(R.string.app_name)
        val country = CountrySelector(mainActivity).country
        requireView().findViewById<TextView>(R.id.selected_country).text =
            if (country == null) "No country selected" else "Country: $country"
        requireView().findViewById<Button>(R.id.b_select_country).setOnClickListener {
            mainActivity.addFragmentToBackStack(ServersFragment())
        }
    }
}
