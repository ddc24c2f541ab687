/*
 * A reusable Runnable whose only action, when run, is clearing the static
 * DecorableUdpClient.prngInitializing flag.
 */
package app.dns;

import org.xbill.DNS.DecorableUdpClient;

public final class PrngResetTask implements Runnable {
    public static final PrngResetTask INSTANCE = new PrngResetTask();

    @Override
    public final void run() {
        DecorableUdpClient.prngInitializing = false;
    }

    private PrngResetTask() {
        super();
    }
}
