package d.g.b.d.a;

/** Stand-in for an interstitial ad request (not rebuilt). */
public final class d_2 {
    private d_2() {
    }

    public static Builder a_2() {
        return new Builder();
    }

    public static final class Builder {
        public d_2 a() {
            return new d_2();
        }
    }
}
