/*
 * Starts the app by copying the last chosen digital and analog positions into the
 * current-selection keys. It then launches a flexible in-app update screen for a result, begins
 * loading the app-open ad and starts a timer. When the update screen returns, onActivityResult
 * either finishes or connects billing, whose setup listener then queries in-app purchases.
 * openNextScreen routes to the watch background screen for a purchaser and to the subscribe screen
 * otherwise.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.nativetemplates.utils.BaseApplication;

import inappupdate.updateimmediate.updateflexible.InAppUpdate;

import runtime.KotlinUtils;

import helpers.GraffitiPreferences;

import app.listeners.PurchaseUpdateListener;
import app.listeners.SplashAdTimer;

import billing.PlayBillingClient;

import updates.UpdateType;

public final class GraffitiSplashActivity extends Activity {
    /**
     * Created in onCreate and again in openNextScreen; the checks in onCreate throw an
     * uninitialized-property error if it is null.
     */
    public GraffitiPreferences billingPrefs;
    public static final int INITIAL_STATE = 0;
    /**
     * In seconds; multiplied by 1000, it gives the 5000 passed to SplashAdTimer.
     */
    public final long delayMillis = 5L;

    /**
     * Static, taking the activity explicitly; it rebuilds billingPrefs before reading the purchase
     * flag.
     */
    public static final void openNextScreen(GraffitiSplashActivity activity) {
        Intent intent;
        activity.billingPrefs = new GraffitiPreferences(activity);
        if (activity.billingPrefs.isPurchased()) {
            Log.e("MY__HOME", "----isss:----");
            intent = new Intent(activity, GraffitiSelectWatchBGActivity.class);
        } else {
            intent = new Intent(activity, GraffitiSubscribeActivity.class);
            // The FROM extra is added only on the subscribe route.
            intent.putExtra("FROM", "Splash");
        }
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.e("MY__HOME", "splash: ");

        billingPrefs = new GraffitiPreferences(this);
        GraffitiPreferences prefs = this.billingPrefs;
        if (prefs != null) {
            // Copies the last positions, defaulting to 0, into the current digital and analog
            // selections on each launch.
            int b10 = prefs.getInt("selected_digital_last_pos", 0);
            GraffitiPreferences prefs2 = this.billingPrefs;
            if (prefs2 != null) {
                int selected = prefs2.getInt("selected_analog_last_pos", 0);
                GraffitiPreferences prefs3 = this.billingPrefs;
                if (prefs3 != null) {
                    prefs3.putInt("selected_digital_pos", b10);
                    GraffitiPreferences prefs4 = this.billingPrefs;
                    if (prefs4 != null) {
                        prefs4.putInt("selected_analog_pos", selected);
                        Intent intent = new Intent(this, InAppUpdate.class);
                        intent.putExtra("key", UpdateType.FLEXIBLE);
                        // Request code 123 ties this launch to the branch in onActivityResult.
                        startActivityForResult(intent, 123);
                        BaseApplication.appOpenAdManager.loadAd(this);
                        new SplashAdTimer(this, this.delayMillis * 1000).start();
                        return;
                    }
                    KotlinUtils.throwUninitializedPropertyAccessException("GrafitiPreferenceBilling");
                    throw null;
                }
                KotlinUtils.throwUninitializedPropertyAccessException("GrafitiPreferenceBilling");
                throw null;
            }
            KotlinUtils.throwUninitializedPropertyAccessException("GrafitiPreferenceBilling");
            throw null;
        }
        KotlinUtils.throwUninitializedPropertyAccessException("GrafitiPreferenceBilling");
        throw null;
    }


    public final void setupBilling() {
        PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener();
        // BillingSetupListener receives this same client, so its purchase query runs over the
        // connection started here.
        final PlayBillingClient client = new PlayBillingClient(true, this, purchaseListener);
        client.startConnection(new BillingSetupListener(client, this));
    }

    @Override
    public final void onActivityResult(int i6, int i10, Intent intent) {
        super.onActivityResult(i6, i10, intent);
        Log.e("MY__HOME", "----onActivityResult:----");
        if (i6 == 123) {
            // Only request 123 is handled. Billing is set up when the result is -1 (RESULT_OK),
            // when no intent came back, or when its from extra is not 123456; the screen finishes
            // only for a non-OK result carrying from=123456. Example: result 0 with from=123456
            // finishes, while result 0 with no intent sets up billing.
            if (i10 == -1 || intent == null || intent.getIntExtra("from", INITIAL_STATE) != 123456) {
                setupBilling();
                return;
            }
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
