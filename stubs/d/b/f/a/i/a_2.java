package d.b.f.a.i;

import d.b.f.a.f.d_2;

import java.util.List;

/** Stand-in for the VPN backend's list of countries (not rebuilt). */
public class a_2 {
    private final List<d_2> countries;

    public a_2(List<d_2> countries) {
        this.countries = countries;
    }

    public List<d_2> a() {
        return countries;
    }
}
