package d.c.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a product's details as the store gives them (not rebuilt). */
public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        b = new JSONObject(json);
    }

    /** The package the product belongs to. */
    public String a() {
        return b.optString("packageName");
    }
}
