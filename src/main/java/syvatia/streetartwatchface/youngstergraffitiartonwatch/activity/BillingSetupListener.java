/*
 * Reacts to the billing connection finishing setup by asking the same PlayBillingClient for in-app
 * purchases. The answer goes to a PurchasesQueryListener tied to the splash activity. The client
 * is kept so that the query reuses the connection this callback was registered on, and a
 * disconnect is ignored.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import android.util.Log;

import billing.BillingConnectionCallback;
import billing.BillingResponse;
import billing.PlayBillingClient;
import billing.PurchaseQuery;

import purchases.PurchasesQueryListener;

import runtime.KotlinUtils;

public final class BillingSetupListener implements BillingConnectionCallback {
    /**
     * The client whose startConnection received this callback; the purchase query is sent through
     * it rather than through a new client.
     */
    public final PlayBillingClient billingClient;
    public final GraffitiSplashActivity splashActivity;

    public BillingSetupListener(PlayBillingClient billingClient, GraffitiSplashActivity splashActivity) {
        this.billingClient = billingClient;
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onDisconnected() {
    }

    /**
     * The query is issued whatever billingResult reports. Its results go to a PurchasesQueryListener
     * built on the splash activity.
     */
    @Override
    public final void onSetupFinished(BillingResponse billingResult) {
        KotlinUtils.checkNotNullParameter(billingResult, "billingResult");
        Log.e("onBillingSetup", "onBillingSetupFinished: ");

        PurchaseQuery.Builder params = new PurchaseQuery.Builder();

        // Only the "inapp" product type is requested in this query.
        params.productType = "inapp";
        PurchaseQuery build = params.build();

        final PurchaseQuery queryParams = build;
        final PurchasesQueryListener listener = new PurchasesQueryListener(this.splashActivity);
        billingClient.queryPurchasesAsync(queryParams, listener);
    }
}
