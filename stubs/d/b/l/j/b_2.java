package d.b.l.j;

import d.b.l.l.n;

/** Stand-in for the VPN SDK's callback (not rebuilt): a result or an error. */
public interface b_2<T> {
    void a(T result);

    void a(n error);
}
