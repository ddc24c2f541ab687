/*
 * Re-exports ids from the app's generated R class under the app package, so code here names them
 * without that import; the private constructor leaves the class a holder of constants only.
 */
package app;

import mobi.lornezo.magicvpn.R;

/** The ids of the views that the screens look up. */
public final class ViewIds {
    public static final int toolbar_actionbar = R.id.toolbar_actionbar;
    public static final int adView = R.id.adView;
    public static final int tabLayout = R.id.tabLayout;
    public static final int viewPager = R.id.viewPager;
    public static final int region_recycler_view = R.id.region_recycler_view;
    public static final int b_disable_ad = R.id.b_disable_ad;
    public static final int b_activate_pro = R.id.b_activate_pro;

    private ViewIds() {
    }
}
