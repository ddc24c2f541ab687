package mobi.lornezo.magicvpn.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;

import app.vpn.core.ViewIds;
import app.vpn.core.ads.config.AdConfig;
import app.vpn.core.ui.home.HomeFragment;

import c.v.a0;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;

import mobi.lornezo.magicvpn.R;

public final class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The toolbar is looked up before the support action bar is replaced.
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar_actionbar);
        // install the toolbar as the support action bar
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        if (delegate.mHost instanceof Activity) {
            delegate.initWindowDecorActionBar();
            ActionBar actionBar = delegate.mActionBar;
            if (actionBar instanceof WindowDecorActionBar) {
                // Replacing a window decor action bar with a Toolbar is not allowed; the theme
                // must turn off the window action bar.
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.mMenuInflater = null;
            if (actionBar != null) {
                // The previous action bar is torn down before the toolbar-backed one takes over.
                actionBar.onDestroy();
            }
            Window window;
            Window.Callback callback;
            if (toolbar != null) {
                Object host;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar,
                        (host = delegate.mHost) instanceof Activity ? ((Activity) host).getTitle() : delegate.mTitle,
                        delegate.mAppCompatWindowCallback);
                delegate.mActionBar = toolbarActionBar;
                window = delegate.mWindow;
                callback = toolbarActionBar.mWindowCallback;
            } else {
                delegate.mActionBar = null;
                window = delegate.mWindow;
                callback = delegate.mAppCompatWindowCallback;
            }
            // The window callback has to go through the new action bar so that menu events reach
            // the toolbar.
            window.setCallback(callback);
            delegate.invalidateOptionsMenu();
        }
        // The home fragment is pushed onto the back stack; back presses with only this entry
        // finish the activity.
        addFragmentToBackStack(new HomeFragment());
        if (!AdConfig.INSTANCE.isAdFree()) {
            // The AdMob app id is registered before the first ad request is loaded.
            a0.a(this, getString(R.string.Admob_app_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            this.adRequest = adRequest;
            ((AdView) findCachedView(ViewIds.adView)).loadAd(this.adRequest);
            ((AdView) findCachedView(ViewIds.adView)).setVisibility(View.VISIBLE);
        } else {
            AdView adView = (AdView) findCachedView(ViewIds.adView);
            adView.setVisibility(View.GONE);
        }

        // start OneSignal with the ids from the manifest meta-data
        OneSignal.Builder builder = OneSignal.startInit(this);
        OneSignal.Builder currentBuilder = OneSignal.mInitBuilder;
        // Display options set on an earlier builder are carried over when that builder asks for
        // it.
        if (currentBuilder.mDisplayOptionCarryOver) {
            builder.mDisplayOption = currentBuilder.mDisplayOption;
        }
        OneSignal.mInitBuilder = builder;
        Context context = builder.mContext;
        // The builder drops its context reference after init takes it over.
        builder.mContext = null;
        try {
            // 128 is PackageManager.GET_META_DATA; without it metaData is null.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // The first four characters of the project number are removed when it is longer than
            // four.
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
        ArrayList<BackStackRecord> backStack = ((FragmentManagerImpl) fragmentManager).mBackStack;
        // A pop is done only while more than one entry remains; the last entry closes the
        // activity.
        if ((backStack != null ? backStack.size() : 0) > 1) {
            FragmentManagerImpl fragmentManager2 = (FragmentManagerImpl) getSupportFragmentManager();
            // Pops the top entry asynchronously; null name, id -1 and flags 0 pop just one.
            fragmentManager2.enqueueAction(fragmentManager2.new PopBackStackState(null, -1, 0), false);
            return;
        }
        finish();
    }

    public final void addFragmentToBackStack(Fragment fragment) {
        FragmentManagerImpl fragmentManager = (FragmentManagerImpl) getSupportFragmentManager();
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        // 2 is the replace operation
        transaction.doAddOp(R.id.container, fragment, fragment.mTag, 2);
        String tag = fragment.mTag;
        // Transactions that refuse the back stack fail here instead of committing silently.
        if (!transaction.mAllowAddToBackStack) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.mAddToBackStack = true;
        transaction.mName = tag;
        transaction.commit();
    }

    /**
     * Unlike addFragmentToBackStack, this leaves the back stack unchanged, so back skips the
     * replaced fragment.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManagerImpl fragmentManager = (FragmentManagerImpl) getSupportFragmentManager();
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        transaction.doAddOp(R.id.container, fragment, fragment.mTag, 2);
        transaction.commit();
    }

    /**
     * Lazily builds the cache; a null lookup is cached too but retried on every call because null
     * counts as a miss.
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

    public HashMap viewCache;
    public AdRequest adRequest;

}
