/*
 * Implements the purchase-update callback with a handler that reads the splash screen's
 * INITIAL_STATE and leaves both the billing result and the purchase list untouched.
 */
package app.listeners;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSplashActivity;

import java.util.List;

public final class PurchaseUpdateListener implements billing.PurchaseUpdateCallback {
    @Override // billing.PurchaseUpdateCallback
    public final void onPurchasesUpdated(billing.BillingResponse result, List list) {
        int state = GraffitiSplashActivity.INITIAL_STATE;
    }
}
