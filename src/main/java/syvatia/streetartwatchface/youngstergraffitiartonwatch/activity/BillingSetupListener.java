package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import android.util.Log;

import i3.e_2;
import i3.j_2;

import u4.l_2;

/**
 * Receives the billing connection result and queries purchases of type "inapp".
 */
public final class BillingSetupListener implements i3.c_2 {
    public final androidx.activity.result.c_2 billingClient;
    public final GraffitiSplashActivity splashActivity;

    public BillingSetupListener(i3.b_2 billingClient, GraffitiSplashActivity splashActivity) {
        this.billingClient = billingClient;
        this.splashActivity = splashActivity;
    }

    @Override
    public final void b() {
    }

    /**
     * The query is issued whatever billingResult reports. Its results go to an l_2 built on the
     * splash activity.
     */
    @Override
    public final void a(e_2 billingResult) {
        ra.e_2.e(billingResult, "billingResult");
        Log.e("onBillingSetup", "onBillingSetupFinished: ");

        j_2.a_2 params = new j_2.a_2();

        params.a = "inapp";
        j_2 build = params.a();

        final j_2 queryParams = build;
        final l_2 listener = new l_2(this.splashActivity);
        billingClient.u(queryParams, listener);
    }
}
