package org.xbill.DNS;

/** Stand-in for the VPN SDK's DNS client (not rebuilt): only its generator's start-up flag. */
public final class DecorableUdpClient {
    /** Set while the random generator is still initialising. */
    public static volatile boolean prngInitializing = true;

    private DecorableUdpClient() {
    }
}
