package d.c.a.a;

import android.os.Bundle;

/** Stand-in for the request for a buy intent with extra params (not rebuilt); the store here reads none of them. */
public class n extends p {
    public n(d_2 client, int apiVersion, String sku, String type, Bundle extraParams) {
        super(client, sku, type);
    }
}
