/*
 * Runs the app under Robolectric from start screen to purchase, with the VPN backend's countries
 * and the store's catalogue filled from statics before each test and emptied after. Helpers start
 * the activity, open the server list, lay out a tab's rows and rebuild a tab's view; each test
 * then checks what a user would see. Work the app posts runs only when idle is called, so each
 * step that posts is followed by it.
 */
package mobi.lornezo.magicvpn

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.billing.AdConfig
import app.servers.FragmentTabAdapter
import app.ui.disablead.ScreenFragment
import c.v.a0
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.onesignal.OneSignal
import com.anchorfree.sdk.UnifiedSDKConfig
import d.b.f.a.f.d_2
import d.b.i.r5
import d.c.a.a.Store
import mobi.lornezo.magicvpn.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The jobs as a user meets them, on countries given to the VPN backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * With these server counts the tests expect Top to list us and jp and Free to list de and nl,
     * each under a blank first row; fr and se, with 0 servers, show in neither.
     */
    private val countries = listOf("us" to 3, "de" to 2, "fr" to 0, "nl" to 1, "jp" to 4, "se" to 0)

    @Before
    fun fillBackends() {
        r5.Backend.inventory.addAll(countries.map { (code, servers) -> d_2(code).apply { b = servers } })
        // Listing no_ads as inapp lets the store answer its details and a buy request with code 0;
        // unlisted, the request gets 4.
        Store.catalogue["no_ads"] = "inapp"
    }

    @After
    fun emptyBackends() {
        // These are statics that outlive each test; available is set back since one test turns it
        // off.
        r5.Backend.inventory.clear()
        Store.catalogue.clear()
        Store.owned.clear()
        Store.available = true
    }

    /**
     * Runs all that is queued on the main looper, where the backend's country answer and the
     * billing connection are posted, not run at once.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): MainActivity {
        // Idling first lets a billing connection begun before the build finish; in the ad-free
        // test that sets the flag before the activity picks its banner.
        idle()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.openServers(): FragmentTabAdapter {
        findViewById<Button>(R.id.b_select_country).performClick()
        idle()
        return findViewById<ViewPager>(R.id.viewPager).adapter as FragmentTabAdapter
    }

    private fun FragmentTabAdapter.rows(tab: Int): List<TextView> {
        val recycler = fragments[tab].requireView().findViewById<RecyclerView>(R.id.region_recycler_view)
        // Rows are made only during layout, which nothing else triggers here; at 120 px a row, the
        // 2000 px height fits 17 rows, more than any test expects.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) as TextView }
    }

    /** Destroys and recreates a tab's view as the pager does, keeping the fragment. */
    private fun FragmentTabAdapter.recreateView(tab: Int) {
        val fragment = fragments[tab]
        // Detach drops the view but keeps the fragment, attach builds a new one, and commitNow
        // runs both before the rows are read.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        idle()
    }

    private fun FragmentTabAdapter.removeAdButton() = fragments[0].requireView().findViewById<View>(R.id.b_disable_ad)

    @Test
    fun startShowsHomeWithToolbarBannerAndPush() {
        val activity = start()
        assertEquals("VPN", activity.supportActionBar!!.title)
        assertEquals(activity.supportActionBar!!.title, activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_actionbar).title)
        assertEquals("No country selected", activity.text(R.id.selected_country))
        val banner = activity.findViewById<AdView>(R.id.adView)
        assertEquals(View.VISIBLE, banner.visibility)
        // Only loadAd sets this text, so the banner was asked to load.
        assertEquals("Ad", banner.text.toString())
        assertEquals(activity.getString(R.string.Admob_app_id), a0.appId)
        assertEquals("00000000-0000-0000-0000-000000000000", OneSignal.appId)
        assertEquals("000000000000", OneSignal.googleProjectNumber)
        println("Started: ${activity.supportActionBar!!.title} | ${activity.text(R.id.selected_country)} | banner: ${banner.text}")
    }

    @Test
    fun serverSelectionWithAdsShowsInterstitialFreeListAndRemoveAdButton() {
        val activity = start()
        val tabs = activity.openServers()
        assertEquals("Select Country", activity.supportActionBar!!.title)
        val tabLayout = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Top Server", "Free Server"), (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() })
        val interstitial = ShadowDialog.getLatestDialog()
        assertTrue(interstitial.isShowing)
        val placeholder = interstitial.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertTrue(placeholder.text.endsWith(activity.getString(R.string.Admob_intertesial_id)))
        assertEquals(View.VISIBLE, tabs.removeAdButton().visibility)
        assertEquals(listOf("", "de", "nl"), tabs.rows(1).map { it.text.toString() })
        tabs.recreateView(1)
        assertEquals(listOf("", "de", "nl"), tabs.rows(1).map { it.text.toString() })

        // Index 2 is nl because row 0 is blank; the click must save nl and bring back the start
        // screen, whose text is read next.
        tabs.rows(1)[2].performClick()
        idle()
        assertEquals("Country: nl", activity.text(R.id.selected_country))
    }

    @Test
    fun adFreeHidesBannerAndInterstitialAndListsTopServers() {
        Store.owned.add("no_ads")
        AdConfig.init(RuntimeEnvironment.getApplication())
        val activity = start()
        assertTrue(AdConfig.isAdFree())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adView).visibility)
        val tabs = activity.openServers()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(View.INVISIBLE, tabs.removeAdButton().visibility)
        assertEquals(listOf("", "us", "jp"), tabs.rows(0).map { it.text.toString() })
        tabs.recreateView(0)
        assertEquals(listOf("", "us", "jp"), tabs.rows(0).map { it.text.toString() })

        tabs.rows(0)[1].performClick()
        idle()
        assertEquals("Country: us", activity.text(R.id.selected_country))
    }

    @Test
    fun backPopsToHomeThenFinishes() {
        val activity = start()
        activity.openServers()
        activity.onBackPressed()
        idle()
        assertEquals("VPN", activity.supportActionBar!!.title)
        assertEquals(listOf("", "de", "nl"), activity.openServers().rows(1).map { it.text.toString() })
        // Reopening pushed one back stack entry again, so this back returns home and only the next
        // one, with the stack empty, finishes.
        activity.onBackPressed()
        idle()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadErrorLeavesOnlyTheBlankRow() {
        // An SDK instance without client info makes the backend answer with an error, so only the
        // blank row, which needs no backend, remains.
        r5.a(null, UnifiedSDKConfig.newBuilder().a())
        val tabs = start().openServers()
        assertEquals(listOf(""), tabs.rows(1).map { it.text.toString() })
    }

    private fun openDisableAd(): Pair<MainActivity, Button> {
        val activity = start()
        activity.openServers().removeAdButton().performClick()
        idle()
        val screen = activity.supportFragmentManager.fragments.single { it is ScreenFragment }
        return activity to screen.requireView().findViewById(R.id.b_activate_pro)
    }

    @Test
    fun purchaseFlowReachesTheStoreScreenWhichAnswersUnpaid() {
        val (activity, button) = openDisableAd()
        assertEquals("Disable Ad", activity.supportActionBar!!.title)
        assertTrue((button.background as android.graphics.drawable.AnimationDrawable).isRunning)
        button.performClick()
        val storeIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ProxyBillingActivity::class.java.name, storeIntent.component!!.className)
        assertNotNull(storeIntent.getParcelableExtra("BUY_INTENT"))
        // Creating the purchase screen runs its onCreate, which sends code 1 to the receiver in
        // the intent; idle delivers it, and the listener only logs it.
        Robolectric.buildActivity(ProxyBillingActivity::class.java, storeIntent).create()
        idle()
        assertFalse(AdConfig.isAdFree())
        assertTrue(ShadowLog.getLogsForTag("AdConfig").any { it.msg.contains("code 1") })
    }

    @Test
    fun failedLaunchesReachThePurchasesListener() {
        val (activity, button) = openDisableAd()
        // With no_ads unlisted, the buy request answers 4; once the store is unavailable the
        // client is not ready, and the test expects -1.
        Store.catalogue.clear()
        button.performClick()
        Store.available = false
        button.performClick()
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        // A line such as Purchase ended with code 4: Item unavailable yields 4.
        val codes = ShadowLog.getLogsForTag("AdConfig").map { it.msg.substringAfter("code ").substringBefore(":") }
        assertEquals(listOf("4", "-1"), codes)
        assertFalse(AdConfig.isAdFree())
    }
}
