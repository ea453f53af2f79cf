/*
 * Counts down the splash screen, ticking every second. When it finishes, it either moves straight
 * to the next screen or hands off to the app-open ad. If the application is a BaseApplication, its
 * shared AppOpenAdManager decides the outcome. An ad already showing ends the call. An ad that is
 * not ready ends the splash through SplashAdListener and starts loading one. A ready ad gets an
 * AppOpenAdCallback and is shown.
 */
package app.listeners;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import ads.SplashAdListener;

import com.google.nativetemplates.utils.AppOpenAdCallback;
import com.google.nativetemplates.utils.BaseApplication;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSplashActivity;

public final class SplashAdTimer extends CountDownTimer {
    public static final int state = 0;
    public final GraffitiSplashActivity activity;

    public SplashAdTimer(GraffitiSplashActivity activity, long millisInFuture) {
        // The tick interval is fixed at 1000 ms; the total length comes from the caller.
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        int i = GraffitiSplashActivity.INITIAL_STATE;
        GraffitiSplashActivity owner = activity;
        owner.getClass();

        Application application = owner.getApplication();
        if (!(application instanceof BaseApplication)) {
            Log.e("MY__HOME", "222----onFinish: ");
            GraffitiSplashActivity.openNextScreen(owner);
            return;
        }
        SplashAdListener adListener = new SplashAdListener(owner);
        BaseApplication application2 = (BaseApplication) application;
        application2.getClass();
        BaseApplication.AppOpenAdManager adManager = BaseApplication.appOpenAdManager;
        // Nothing further happens in this call when an ad is already on screen.
        if (adManager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        if (!adManager.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            adListener.onAdFinished();
            adManager.loadAd(owner);
            return;
        }
        Log.d("AppOpenAdManager", "Will show ad.");
        adManager.appOpenAd.setContentCallback(new AppOpenAdCallback(owner, adManager, adListener));
        // isShowingAd is set before show, so a second onFinish arriving in the meantime takes the
        // early return above.
        adManager.isShowingAd = true;
        adManager.appOpenAd.show(owner);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        int i = GraffitiSplashActivity.INITIAL_STATE;
        activity.getClass();
    }
}
