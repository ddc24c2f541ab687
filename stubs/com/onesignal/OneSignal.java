package com.onesignal;

import android.content.Context;

/** Stand-in for the push service (not rebuilt): it keeps what it was started with. */
public final class OneSignal {
    public static Builder mInitBuilder = new Builder(null);
    public static Context appContext;
    public static String googleProjectNumber;
    public static String appId;
    public static Object notificationOpenedHandler;
    public static Object notificationReceivedHandler;

    private OneSignal() {
    }

    public static final class Builder {
        public boolean mDisplayOptionCarryOver;
        public int mDisplayOption;
        public Context mContext;
        public Object mNotificationOpenedHandler;
        public Object mNotificationReceivedHandler;

        Builder(Context context) {
            mContext = context;
        }
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /**
     * Only stores its arguments in static fields, unlike OneSignal, whose init also starts the SDK
     * and registers the device for push notifications.
     */
    public static void init(Context context, String projectNumber, String oneSignalAppId,
            Object openedHandler, Object receivedHandler) {
        appContext = context;
        googleProjectNumber = projectNumber;
        appId = oneSignalAppId;
        notificationOpenedHandler = openedHandler;
        notificationReceivedHandler = receivedHandler;
    }
}
