package d.b.l.l;

/** Stand-in for the VPN SDK's exception (not rebuilt). */
public class n extends Exception {
    public n(String message) {
        super(message);
    }
}
