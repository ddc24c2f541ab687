package d.b.i;

import com.anchorfree.sdk.UnifiedSDKConfig;

/** Stand-in for the builder of the VPN SDK's settings (not rebuilt). */
public final class w5 {
    public UnifiedSDKConfig a() {
        return new UnifiedSDKConfig();
    }
}
