package d.b.l.j;

/** Stand-in for the VPN SDK's completion callback (not rebuilt); a_5 is the one that does nothing. */
public class c_2 {
    public static final c_2 a_5 = new c_2();
}
