package d.b.f.a.f;

/** Stand-in for a VPN country (not rebuilt): its code a and its server count b. */
public class d_2 {
    public final String a;
    public int b;

    public d_2(String code) {
        a = code;
    }
}
