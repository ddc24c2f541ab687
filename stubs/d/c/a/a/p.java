package d.c.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the request for a buy intent of a plain purchase (not rebuilt). */
public class p implements Callable<Bundle> {
    private final d_2 client;
    private final String sku;
    private final String type;

    public p(d_2 client, String sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return Store.buyIntent(client.context, sku, type);
    }
}
