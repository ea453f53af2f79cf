/* Stand-in for the app's ad manager (ads): it hands out the one interstitial controller, which never has an ad. */
package admanager;

import android.content.Context;

import ads.InterstitialController;

public final class AdManager {
    private static final InterstitialController controller = new InterstitialController();

    private AdManager() {
    }

    public static InterstitialController getInstance(Context context) {
        return controller;
    }
}
