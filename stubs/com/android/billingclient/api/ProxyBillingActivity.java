package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stand-in for the store's purchase screen (not rebuilt): the store sells nothing here, so the
 * screen ends at once, unpaid, and says so through the result receiver.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always reports canceled; the real activity shows the store's purchase screen.
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 1);
        result.putString("DEBUG_MESSAGE", "User canceled");
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        receiver.send(1, result);
        finish();
    }
}
