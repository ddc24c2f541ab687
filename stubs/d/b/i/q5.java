package d.b.i;

/** Stand-in for a VPN transport's settings (not rebuilt). */
public final class q5 {
    public final String transport;

    q5(String transport) {
        this.transport = transport;
    }
}
