package d.c.a.a;

/** Stand-in for the request for a buy intent that replaces a subscription (not rebuilt). */
public class m extends p {
    public m(d_2 client, f_2 params, String sku) {
        super(client, sku, params.g.b.optString("type"));
    }
}
