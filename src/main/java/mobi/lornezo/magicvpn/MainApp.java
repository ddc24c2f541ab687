/*
 * Application entry point that, when the process starts, first initialises AdConfig and then
 * builds the SDK setup. That setup creates a notification channel, builds a notification config
 * from string resources, builds client info with a base URL and carrier id, collects three
 * transport configs and builds a unified SDK config, and passes each to static r5.a calls.
 * initVpnSdk creates the channel before it builds the notification config that names the channel's
 * id.
 */
package mobi.lornezo.magicvpn;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.billing.AdConfig;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;

import d.b.i.j4;
import d.b.i.q5;
import d.b.i.r5;
import d.b.i.w5;
import d.b.l.j.c_2;

import java.util.ArrayList;
import java.util.List;

public final class MainApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity starts, so AdConfig is initialised before
        // MainActivity reads it.
        AdConfig.INSTANCE.init(this);
        initVpnSdk();
    }

    public final void initVpnSdk() {
        // The channel is created first, so the channel id used in the notification config below
        // already exists on Android O and later.
        createNotificationChannel();
        NotificationConfig notificationConfig = NotificationConfig.newBuilder()
                .title(getResources().getString(R.string.app_name))
                .channelId(getResources().getString(R.string.channel_id))
                .build();
        r5.a(notificationConfig);

        // The base URL and carrier id both come from string resources, so changing either resource
        // changes the built client info without code changes.
        ClientInfo.Builder builder = ClientInfo.newBuilder();
        builder.baseUrl(getResources().getString(R.string.host_url_key));
        builder.carrierId(getResources().getString(R.string.carrier_id_key));
        ClientInfo info = builder.build();

        // The three configs from j4.a, j4.b and j4.c are added in that order and passed as one
        // list, together with c_2.a_5.
        List<q5> transportConfigs = new ArrayList<>();
        q5 hydraTransportConfig = j4.a();
        transportConfigs.add(hydraTransportConfig);
        q5 openVpnTcpTransportConfig = j4.b();
        transportConfigs.add(openVpnTcpTransportConfig);
        q5 openVpnUdpTransportConfig = j4.c();
        transportConfigs.add(openVpnUdpTransportConfig);
        r5.a(transportConfigs, c_2.a_5);
        // The SDK config comes straight from the builder's a() with no settings applied here, and
        // is then passed together with the client info.
        w5 sdkConfigBuilder = UnifiedSDKConfig.newBuilder();
        UnifiedSDKConfig config = sdkConfigBuilder.a();
        r5.a(info, config);
        r5.a(2);
    }

    public final void createNotificationChannel() {
        // NotificationChannel exists only from API 26 (O). On older versions no channel is
        // created, and notifications there need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getResources().getString(R.string.app_name);
            String channelId = getResources().getString(R.string.channel_id);
            NotificationChannel notificationChannel = new
                    NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("VPN notification");
            NotificationManager notificationManager = getSystemService
                    (NotificationManager.class);
            // getSystemService can return null, so the channel is only created when a manager is
            // available.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }

        }

    }
}
