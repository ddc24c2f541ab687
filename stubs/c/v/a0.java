package c.v;

import android.content.Context;

/** Stand-in for the ad service's start (not rebuilt): it keeps the app id it was given. */
public final class a0 {
    public static volatile String appId;

    private a0() {
    }

    public static void a(Context context, String appId) {
        a0.appId = appId;
    }
}
