package d.c.a.b;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for the billing library's logging and response reading (not rebuilt). */
public final class a_2 {
    private a_2() {
    }

    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code in a store's answer; an answer without one is OK (0). */
    public static int b(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String a(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
