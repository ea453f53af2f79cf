/* Stand-in for the ads template's full-screen callback of an app-open ad: when the ad is over it
 * clears the ad, tells the listener and loads the next one. */
package com.google.nativetemplates.utils;

import android.app.Activity;

public final class AppOpenAdCallback {
    private final Activity activity;
    private final BaseApplication.AppOpenAdManager manager;
    private final BaseApplication.OnShowAdCompleteListener listener;

    public AppOpenAdCallback(Activity activity, BaseApplication.AppOpenAdManager manager, BaseApplication.OnShowAdCompleteListener listener) {
        this.activity = activity;
        this.manager = manager;
        this.listener = listener;
    }

    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onAdFinished();
        manager.loadAd(activity);
    }
}
