package d.c.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.ProxyBillingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the store behind the billing library (not rebuilt). Its catalogue (product id to
 * type) and the owned products are filled by the tests; it sells nothing itself, since its
 * purchase screen always ends unpaid.
 */
public final class Store {
    public static final Map<String, String> catalogue = new ConcurrentHashMap<>();
    public static final Set<String> owned = ConcurrentHashMap.newKeySet();
    public static volatile boolean available = true;

    private Store() {
    }

    static SkuDetails details(Context context, String sku, String type) {
        if (!type.equals(catalogue.get(sku))) {
            return null;
        }
        try {
            return new SkuDetails(new JSONObject().put("productId", sku).put("type", type)
                    .put("packageName", context.getPackageName()).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers a buy-intent request as the store does: a response code, and the purchase screen when it is 0. */
    static Bundle buyIntent(Context context, String sku, String type) {
        int code = !type.equals(catalogue.get(sku)) ? 4 : owned.contains(sku) ? 7 : 0;
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        if (code == 0) {
            Intent screen = new Intent(context, ProxyBillingActivity.class).putExtra("sku", sku);
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
        } else {
            bundle.putString("DEBUG_MESSAGE", code == 4 ? "Item unavailable" : "Item already owned");
        }
        return bundle;
    }
}
