/*
 * Single host activity that sets the theme and layout, installs the toolbar and shows the home
 * fragment. It then either loads a banner ad or hides the ad view, depending on AdConfig's ad-free
 * state, and finally starts OneSignal with ids from the manifest meta-data. Fragments are swapped
 * inside R.id.container, either onto the back stack or by plain replacement, and the back button
 * pops that stack until one entry remains. Views are looked up through findCachedView, which
 * memoises findViewById results in viewCache.
 */
package mobi.lornezo.magicvpn.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ViewIds;
import app.billing.AdConfig;
import app.ui.flow.HomeFragment;

import c.v.a0;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;

import java.util.HashMap;

import mobi.lornezo.magicvpn.R;

public final class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // layout uses it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar_actionbar);
        // install the toolbar as the support action bar
        setSupportActionBar(toolbar);
        // The first fragment goes on the back stack, making the count one, which onBackPressed
        // treats as the point to finish.
        addFragmentToBackStack(new HomeFragment());
        if (!AdConfig.INSTANCE.isAdFree()) {
            a0.a(this, getString(R.string.Admob_app_id));
            // The request is kept in the adRequest field, loaded into the ad view, and the view is
            // then made visible.
            AdRequest adRequest = new AdRequest.Builder().build();
            this.adRequest = adRequest;
            ((AdView) findCachedView(ViewIds.adView)).loadAd(this.adRequest);
            ((AdView) findCachedView(ViewIds.adView)).setVisibility(View.VISIBLE);
        } else {
            // When ad-free, the ad view is set to GONE so it takes no layout space.
            AdView adView = (AdView) findCachedView(ViewIds.adView);
            adView.setVisibility(View.GONE);
        }

        // start OneSignal with the ids from the manifest meta-data
        OneSignal.Builder builder = OneSignal.startInit(this);
        // The old builder's display option is copied to the new builder only when its carry-over
        // flag is set, and the new builder then becomes the current one.
        OneSignal.Builder currentBuilder = OneSignal.mInitBuilder;
        if (currentBuilder.mDisplayOptionCarryOver) {
            builder.mDisplayOption = currentBuilder.mDisplayOption;
        }
        OneSignal.mInitBuilder = builder;
        // The context is read out and then cleared on the builder, so the builder no longer holds
        // a reference to the activity.
        Context context = builder.mContext;
        builder.mContext = null;
        // Any failure, such as metaData being null when no meta-data is declared, is caught and
        // printed, so onCreate still completes without OneSignal being initialised.
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // A project number longer than four characters loses its first four characters, so
            // "abcd123" becomes "123". Null or shorter values are passed through unchanged.
            OneSignal.init(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), OneSignal.mInitBuilder.mNotificationOpenedHandler,
                    OneSignal.mInitBuilder.mNotificationReceivedHandler);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With more than one entry the top fragment is popped. With one or none the activity
        // finishes instead of leaving an empty container.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            // Pops the top entry asynchronously.
            getSupportFragmentManager().popBackStack();
            return;
        }
        finish();
    }

    /**
     * The tag used for the back stack entry is the fragment's own tag, which is null for a
     * fragment that has not been added yet, such as a new HomeFragment.
     */
    public final void addFragmentToBackStack(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, fragment.getTag());
        String tag = fragment.getTag();
        // addToBackStack is refused after disallowAddToBackStack, so this fails with an exception
        // rather than committing an untracked change.
        if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Works like addFragmentToBackStack but records no back stack entry, so Back does not return
     * to the replaced fragment.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, fragment.getTag());
        transaction.commit();
    }

    /**
     * The cache is created lazily. On a miss, findViewById is called and its result is stored even
     * when null, so a missing id is looked up again on every call.
     */
    public View findCachedView(int v) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(v);
        if (view == null) {
            View view1 = findViewById(v);
            viewCache.put(v, view1);
            return view1;
        }
        return view;
    }

    /**
     * A raw map from view id to View, shared by every findCachedView lookup and created on the
     * first call.
     */
    public HashMap viewCache;
    public AdRequest adRequest;

}
