/*
 * Shows the "Disable Ad" screen, whose pro button's animated background runs only while the
 * fragment is resumed. A click does nothing unless AdConfig.noAdsPurchase holds SKU details. When
 * it does, the handler fills a flow-params object with only those details and runs a purchase flow
 * inline against AdConfig.billingClient. That flow checks client readiness and feature flags,
 * builds the request, waits up to 5000 ms, and starts ProxyBillingActivity with the returned
 * BUY_INTENT. Early failures yield a g_2 passed to billingClient.a, while a successful launch and
 * a non-zero response code leave the listener without that call.
 */
package app.ui.disablead

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import app.ViewIds
import app.billing.AdConfig
import com.android.billingclient.api.ProxyBillingActivity
import d.c.a.a.d_2
import d.c.a.a.f_2
import d.c.a.a.g_2
import d.c.a.a.m
import d.c.a.a.n
import d.c.a.a.p
import d.c.a.a.u
import mobi.lornezo.magicvpn.R
import mobi.lornezo.magicvpn.ui.MainActivity
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class ScreenFragment : Fragment(R.layout.disable_ad_fragment) {

    /**
     * Set in onActivityCreated, which the fragment lifecycle runs before onResume, so onResume and
     * onPause can read it.
     */
    private lateinit var anim: AnimationDrawable

    override fun onPause() {
        super.onPause()
        // Stopping only when running makes repeated pauses harmless.
        if (anim.isRunning) {
            anim.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!anim.isRunning) {
            anim.start()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ((activity as MainActivity).supportActionBar as ActionBar).title = "Disable Ad"
        val button = requireView().findViewById<Button>(ViewIds.b_activate_pro)
        // The cast throws ClassCastException if the button background is not an AnimationDrawable.
        anim = button.background as AnimationDrawable
        // Each new frame fades in over 1500 ms and the old one fades out over 2000 ms.
        anim.setEnterFadeDuration(1500)
        anim.setExitFadeDuration(2000)
        requireView().findViewById<Button>(ViewIds.b_activate_pro)
            .setOnClickListener {
                val mainActivity: Activity = activity as MainActivity
                val skuDetails = AdConfig.noAdsPurchase
                if (skuDetails != null) {
                    // Purchase parameters carrying only the SKU details
                    val flowParams = f_2()
                    flowParams.a = null
                    flowParams.b = null
                    flowParams.e = null
                    flowParams.c = null
                    flowParams.d = null
                    // f = 0 means no prorationMode extra is added further down.
                    flowParams.f = 0
                    flowParams.g = skuDetails
                    // With h false no "vr" extra is added, and the API version cannot be 7.
                    flowParams.h = false
                    val billingClient = AdConfig.billingClient as d_2
                    // Builds the buy intent and starts the purchase screen; failures yield a result to report
                    val failure: g_2 = run {
                        // A client that is not ready yields u.n before any parameter is checked.
                        if (!billingClient.a()) {
                            return@run u.n
                        }
                        // The ?. chain makes sku and skuType null only when g or g.b is null,
                        // because optString never returns null for a missing key.
                        val skuType: String? = flowParams.g?.b?.optString("type")
                        val sku: String? = flowParams.g?.b?.optString("productId")
                        val details = flowParams.g
                        // A reward token also requires flag l and later adds the reward extras.
                        val hasRewardToken = details != null && details.b.has("rewardToken")
                        if (sku == null) {
                            d.c.a.b.a_2.b("BillingClient", "Please fix the input params. SKU can't be null.")
                            return@run u.k
                        }
                        if (skuType == null) {
                            d.c.a.b.a_2.b("BillingClient", "Please fix the input params. SkuType can't be null.")
                            return@run u.l
                        }
                        // Subscription purchases need flag j on the client.
                        if (skuType == "subs" && !billingClient.j) {
                            d.c.a.b.a_2.b("BillingClient", "Current client doesn't support subscriptions.")
                            return@run u.p
                        }
                        // isUpdate is always false here because c was set to null above, so the
                        // update check and the m branch are not taken.
                        val isUpdate = flowParams.c != null
                        if (isUpdate && !billingClient.k) {
                            d.c.a.b.a_2.b("BillingClient", "Current client doesn't support subscriptions update.")
                            return@run u.q
                        }
                        // With the values set above, only g.a() can make this true.
                        val hasExtraParams = flowParams.h || flowParams.b != null || flowParams.a != null ||
                            flowParams.e != null || flowParams.f != 0 || flowParams.g.a() != null
                        // && binds tighter than ||, so this reads (hasExtraParams && !l) ||
                        // (hasRewardToken && !l).
                        if (hasExtraParams && !billingClient.l || hasRewardToken && !billingClient.l) {
                            d.c.a.b.a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.")
                            return@run u.h
                        }
                        d.c.a.b.a_2.a(
                            "BillingClient",
                            "Constructing buy intent for $sku, item type: $skuType"
                        )
                        // Picks the request builder: n with an extras Bundle when l is set, m for
                        // updates, p otherwise.
                        val callable: Callable<Bundle> = if (billingClient.l) {
                            val extraParams = Bundle()
                            // This key is always sent; the extras below are added only when
                            // non-empty or non-zero.
                            extraParams.putString("playBillingLibraryVersion", billingClient.b)
                            val prorationMode = flowParams.f
                            if (prorationMode != 0) {
                                extraParams.putInt("prorationMode", prorationMode)
                            }
                            if (!TextUtils.isEmpty(flowParams.b)) {
                                extraParams.putString("accountId", flowParams.b)
                            }
                            if (!TextUtils.isEmpty(flowParams.e)) {
                                extraParams.putString("obfuscatedProfileId", flowParams.e)
                            }
                            if (flowParams.h) {
                                extraParams.putBoolean("vr", true)
                            }
                            if (!TextUtils.isEmpty(flowParams.c)) {
                                extraParams.putStringArrayList("skusToReplace", arrayListOf(flowParams.c))
                            }
                            if (!TextUtils.isEmpty(flowParams.d)) {
                                extraParams.putString("oldSkuPurchaseToken", flowParams.d)
                            }
                            if (!TextUtils.isEmpty(flowParams.a)) {
                                extraParams.putString("developerId", flowParams.a)
                            }
                            if (billingClient.n && billingClient.r) {
                                extraParams.putBoolean("enablePendingPurchases", true)
                            }
                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                extraParams.putString("skuDetailsToken", details.b.optString("skuDetailsToken"))
                            }
                            if (!TextUtils.isEmpty(details.a())) {
                                extraParams.putString("skuPackageName", details.a())
                            }
                            if (hasRewardToken) {
                                extraParams.putString("rewardToken", details.b.optString("rewardToken"))
                                // childDirected and underAgeOfConsent are sent only with a reward
                                // token and only when non-zero.
                                val childDirected = billingClient.f
                                if (childDirected != 0) {
                                    extraParams.putInt("childDirected", childDirected)
                                }
                                val underAgeOfConsent = billingClient.g
                                if (underAgeOfConsent != 0) {
                                    extraParams.putInt("underAgeOfConsent", underAgeOfConsent)
                                }
                            }
                            if (!TextUtils.isEmpty(billingClient.t)) {
                                extraParams.putString("accountName", billingClient.t)
                            }
                            // n wins, then h. Example: n false with h false (as set above) gives
                            // 6.
                            val apiVersion = if (billingClient.n) 9 else if (flowParams.h) 7 else 6
                            n(billingClient, apiVersion, sku, skuType, extraParams)
                        } else if (isUpdate) {
                            m(billingClient, flowParams, sku)
                        } else {
                            p(billingClient, sku, skuType)
                        }
                        // The same 5000 ms bound is given to the executor call and to future.get.
                        val future = billingClient.a(callable, 5000L, null)
                        try {
                            val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
                            // The response code and debug message are read from the returned
                            // Bundle.
                            val responseCode = d.c.a.b.a_2.b(response, "BillingClient")
                            val debugMessage = d.c.a.b.a_2.a(response, "BillingClient")
                            // A non-zero code is reported through billingClient.d_4.b.a.a with a
                            // null second argument, then the listener returns, so
                            // billingClient.a(failure) is not called for it.
                            if (responseCode != 0) {
                                d.c.a.b.a_2.b(
                                    "BillingClient",
                                    "Unable to buy item, Error response code: $responseCode"
                                )
                                val resultBuilder = g_2.a()
                                resultBuilder.a = responseCode
                                resultBuilder.b = debugMessage
                                val result = resultBuilder.a()
                                billingClient.d_4.b.a.a(result, null)
                                return@setOnClickListener
                            }
                            // ProxyBillingActivity gets the result receiver and pending intent
                            // under these extra keys.
                            val intent = Intent(mainActivity, ProxyBillingActivity::class.java)
                            intent.putExtra("result_receiver", billingClient.u_2)
                            intent.putExtra("BUY_INTENT", response.getParcelable<PendingIntent>("BUY_INTENT"))
                            mainActivity.startActivity(intent)
                        } catch (e: Exception) {
                            // A timeout or cancellation yields u.o; any other exception yields
                            // u.n, the same result as a client that is not ready.
                            if (e is TimeoutException || e is CancellationException) {
                                d.c.a.b.a_2.b(
                                    "BillingClient",
                                    "Time out while launching billing flow: ; for sku: $sku; try to reconnect"
                                )
                                return@run u.o
                            }
                            d.c.a.b.a_2.b(
                                "BillingClient",
                                "Exception while launching billing flow: ; for sku: $sku; try to reconnect"
                            )
                            return@run u.n
                        }
                        // Reached after the purchase screen is started, skipping the failure
                        // report.
                        return@setOnClickListener
                    }
                    billingClient.a(failure)
                }
            }
    }

}
