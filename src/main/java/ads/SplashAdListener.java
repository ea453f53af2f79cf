/*
 * Bridges the app-open ad's completion callback to the splash screen by handing the held activity
 * to the static openNextScreen, whether an ad was shown or not.
 */
package ads;

import com.google.nativetemplates.utils.BaseApplication;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSplashActivity;

/**
 * Told when the splash's app-open ad is over, or when there was none: opens the next screen.
 */
public final class SplashAdListener implements BaseApplication.OnShowAdCompleteListener {
    public final GraffitiSplashActivity activity;

    public SplashAdListener(GraffitiSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        GraffitiSplashActivity.openNextScreen(activity);
    }
}
