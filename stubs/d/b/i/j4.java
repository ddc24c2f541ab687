package d.b.i;

/** Stand-in for the VPN SDK's transport settings (not rebuilt): hydra, OpenVPN TCP and OpenVPN UDP. */
public final class j4 {
    private j4() {
    }

    public static q5 a() {
        return new q5("hydra");
    }

    public static q5 b() {
        return new q5("openvpn-tcp");
    }

    public static q5 c() {
        return new q5("openvpn-udp");
    }
}
