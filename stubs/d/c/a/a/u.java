package d.c.a.a;

/** Stand-in for the billing results that a failed launch reports (not rebuilt). */
public final class u {
    public static final g_2 h = new g_2(-2, "Client does not support extra params.");
    public static final g_2 k = new g_2(5, "Invalid SKU.");
    public static final g_2 l = new g_2(5, "Invalid SKU type.");
    public static final g_2 n = new g_2(-1, "Service connection is disconnected.");
    public static final g_2 o = new g_2(-3, "Timeout communicating with service.");
    public static final g_2 p = new g_2(-2, "Client does not support subscriptions.");
    public static final g_2 q = new g_2(-2, "Client does not support subscriptions update.");

    private u() {
    }
}
