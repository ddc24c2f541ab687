package d.g.b.d.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** Stand-in for an interstitial ad (not rebuilt): once loaded, it shows as a plain dialog. */
public final class i_2 {
    private final Context context;
    private String unitId;
    private b_2 listener;
    private boolean loaded;

    public i_2(Context context) {
        this.context = context;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads later on the main looper, as a real load does, so a listener set after this call hears of it. */
    public void a(d_2 request) {
        if (unitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.d();
            }
        });
    }

    public void a() {
        if (loaded) {
            TextView placeholder = new TextView(context);
            placeholder.setText("Interstitial ad " + unitId);
            Dialog dialog = new Dialog(context);
            dialog.setContentView(placeholder);
            dialog.show();
        }
    }
}
