package d.c.a.a;

/** Stand-in for the purchase flow's parameters (not rebuilt). */
public class f_2 {
    /** developer id, account id, product to replace, its purchase token, obfuscated profile id */
    public String a, b, c, d, e;
    /** proration mode; 0 is unset */
    public int f;
    public SkuDetails g;
    /** a VR purchase */
    public boolean h;
}
