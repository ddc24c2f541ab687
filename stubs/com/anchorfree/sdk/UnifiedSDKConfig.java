package com.anchorfree.sdk;

import d.b.i.w5;

/** Stand-in for the VPN SDK's settings (not rebuilt); the app sets none. */
public final class UnifiedSDKConfig {
    public UnifiedSDKConfig() {
    }

    public static w5 newBuilder() {
        return new w5();
    }
}
