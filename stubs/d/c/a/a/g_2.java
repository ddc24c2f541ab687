package d.c.a.a;

/** Stand-in for a billing result: a response code and a debug message (not rebuilt). */
public final class g_2 {
    public final int code;
    public final String message;

    g_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        public int a;
        public String b;

        public g_2 a() {
            return new g_2(a, b);
        }
    }
}
