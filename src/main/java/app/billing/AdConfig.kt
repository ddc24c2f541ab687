package app.billing

import android.content.Context
import android.util.Log
import d.c.a.a.SkuDetails
import d.c.a.a.d_2

/** Tells whether the user owns the no-ads product, and holds the billing client and its details. */
object AdConfig {

    private const val NO_ADS_SKU = "no_ads"

    private var adFree = false
    var noAdsPurchase: SkuDetails? = null
    var billingClient: d_2? = null

    /** Connects the billing client; the owned purchases and the product's details are read once it is connected. */
    fun init(context: Context) {
        // Reset first, so calling init again keeps no state from an earlier client.
        adFree = false
        noAdsPurchase = null
        // This listener only turns ad-free on; a failed purchase is just logged.
        val client = d_2(context) { result, purchases ->
            if (result.code == 0 && purchases != null && NO_ADS_SKU in purchases) {
                adFree = true
            } else if (result.code != 0) {
                Log.w("AdConfig", "Purchase ended with code ${result.code}: ${result.message}")
            }
        }
        billingClient = client
        client.startConnection {
            // Until this runs after connecting, isAdFree stays false.
            if (NO_ADS_SKU in client.queryPurchases()) {
                adFree = true
            }
            noAdsPurchase = client.querySkuDetails(NO_ADS_SKU, "inapp")
        }
    }

    fun isAdFree() = adFree
}
