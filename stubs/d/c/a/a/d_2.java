package d.c.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the billing library's client (not rebuilt): it talks to the in-process {@link Store}
 * instead of the store app, with only the members that the app calls.
 */
public class d_2 {

    /** Told of every purchase result: a code, a message and the product ids bought, if any. */
    public interface PurchasesListener {
        void a(g_2 result, List<String> purchases);
    }

    /** Hands the purchases listener on as the client holds it, d_4.b.a. */
    public static final class Broadcast {
        public final Receiver b;

        Broadcast(PurchasesListener listener) {
            b = new Receiver(listener);
        }
    }

    public static final class Receiver {
        public final PurchasesListener a;

        Receiver(PurchasesListener listener) {
            a = listener;
        }
    }

    /** Feature flags the store grants on connection: subscriptions, their update, extra params, pending purchases. */
    public boolean j, k, l, n, r;
    /** The library version sent with each request. */
    public String b = "stand-in";
    /** childDirected and underAgeOfConsent; 0 is unset. */
    public int f, g;
    /** The account name, if any. */
    public String t;
    public final Broadcast d_4;
    /** Takes the result of the store's purchase screen and hands it to the purchases listener. */
    public final ResultReceiver u_2;
    final Context context;
    private boolean connected;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public d_2(Context context, PurchasesListener listener) {
        this.context = context;
        d_4 = new Broadcast(listener);
        u_2 = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                g_2.Builder builder = g_2.a();
                builder.a = resultCode;
                builder.b = d.c.a.b.a_2.a(resultData, "BillingClient");
                listener.a(builder.a(), null);
            }
        };
    }

    /** Connects to the store later on the main looper, as the real service binding does. */
    public void startConnection(Runnable onConnected) {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = Store.available;
            j = k = l = n = r = connected;
            if (connected) {
                onConnected.run();
            }
        });
    }

    /** Ready while connected to a store that is still there. */
    public boolean a() {
        return connected && Store.available;
    }

    public List<String> queryPurchases() {
        return new ArrayList<>(Store.owned);
    }

    public SkuDetails querySkuDetails(String sku, String type) {
        return Store.details(context, sku, type);
    }

    /** Runs a request off the main thread; it is cancelled once the timeout has passed. */
    public <T> Future<T> a(Callable<T> callable, long timeout, Handler handler) {
        Future<T> future = executor.submit(callable);
        (handler != null ? handler : new Handler(Looper.getMainLooper())).postDelayed(() -> future.cancel(true), timeout);
        return future;
    }

    /** Hands a failed launch to the purchases listener. */
    public void a(g_2 result) {
        d_4.b.a.a(result, null);
    }
}
