package d.b.i;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;

import d.b.f.a.f.d_2;
import d.b.f.a.i.a_2;
import d.b.l.j.b_2;
import d.b.l.j.c_2;
import d.b.l.l.n;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the VPN SDK (not rebuilt): it keeps what the app sets it up with, and its backend
 * answers from an inventory of countries that the start and the tests fill.
 */
public final class r5 {
    private static volatile r5 instance = new r5(null, null);
    static NotificationConfig notificationConfig;
    static List<q5> transports;
    static c_2 transportCallback;
    static int logLevel;

    private final ClientInfo clientInfo;
    private final UnifiedSDKConfig config;

    private r5(ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.clientInfo = clientInfo;
        this.config = config;
    }

    public static void a(NotificationConfig config) {
        notificationConfig = config;
    }

    public static void a(List<q5> transportConfigs, c_2 callback) {
        transports = new ArrayList<>(transportConfigs);
        transportCallback = callback;
    }

    public static void a(ClientInfo info, UnifiedSDKConfig config) {
        instance = new r5(info, config);
    }

    public static void a(int level) {
        logLevel = level;
    }

    /** The instance that the last set-up made. */
    public static r5 a() {
        return instance;
    }

    public Backend b() {
        return new Backend(clientInfo);
    }

    /** The backend's side of the SDK: the countries it serves. */
    public static final class Backend {
        public static final List<d_2> inventory = new CopyOnWriteArrayList<>();
        private final ClientInfo clientInfo;

        Backend(ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
        }

        /** Answers later on the main looper; an SDK that was never given client info gets an error. */
        public void c(b_2<a_2> callback) {
            List<d_2> countries = new ArrayList<>(inventory);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (clientInfo == null) {
                    callback.a(new n("The SDK is not set up with client info."));
                } else {
                    callback.a(new a_2(countries));
                }
            });
        }
    }
}
