/* Stand-in for the interstitial ad controller (ads): no ad is ever available, so none is shown and the caller goes on. */
package ads;

import android.app.Activity;

public final class InterstitialController {
    /** Would show an ad on leaving a screen; there is none, so it answers false. */
    public boolean showOnBack(Activity activity, boolean onBack) {
        return false;
    }
}
