package d.g.b.d.a;

/** Stand-in for an ad listener (not rebuilt). */
public abstract class b_2 {
    /** The ad has loaded. */
    public void d() {
    }
}
