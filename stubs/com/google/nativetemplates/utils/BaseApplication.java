/* Stand-in for the ads template's application with its app-open ad manager: no ad is ever loaded or
 * available, so callers go on as when an ad fails. */
package com.google.nativetemplates.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public class BaseApplication extends Application {
    public static AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
    }

    /** Told when an app-open ad is over (or none was shown). */
    public interface OnShowAdCompleteListener {
        void onAdFinished();
    }

    /** An app-open ad; none is ever loaded here. */
    public abstract static class AppOpenAd {
        public abstract void setContentCallback(AppOpenAdCallback callback);

        public abstract void show(Activity activity);
    }

    public static final class AppOpenAdManager {
        public AppOpenAd appOpenAd;
        public boolean isShowingAd;

        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        public void loadAd(Context context) {
            Log.d("AppOpenAdManager", "onAdFailedToLoad: no ad available");
        }
    }
}
