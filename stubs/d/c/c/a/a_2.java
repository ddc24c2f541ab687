package d.c.c.a;

import android.os.Bundle;

/** Stand-in for the billing library's string and bundle helpers (not rebuilt). */
public final class a_2 {
    private a_2() {
    }

    public static String a(int capacity, String... parts) {
        StringBuilder builder = new StringBuilder(capacity);
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static Bundle d(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
