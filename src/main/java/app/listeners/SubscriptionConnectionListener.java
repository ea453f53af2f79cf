/*
 * Looks up existing one-time purchases for the subscribe screen once the billing connection is
 * ready. A setup result with response code 0 sends an inapp purchase query whose results go to a
 * PurchasesQueryListener for the activity; any other code does nothing. A disconnection shows an
 * error message on the screen's root layout instead of reconnecting.
 */
package app.listeners;

import billing.BillingConnectionCallback;
import billing.BillingResponse;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSubscribeActivity;

import runtime.KotlinUtils;

public final class SubscriptionConnectionListener implements BillingConnectionCallback {
    public final billing.PlayBillingClient billingClient;

    public final GraffitiSubscribeActivity activity;

    public SubscriptionConnectionListener(GraffitiSubscribeActivity activity, billing.PlayBillingClient billingClient) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override // billing.BillingConnectionCallback
    public final void onSetupFinished(BillingResponse billingResult) {
        KotlinUtils.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.responseCode == 0) {
            // Uses the client given at construction, not the activity's own billingClient field.
            billing.PlayBillingClient billingClient = this.billingClient;
            KotlinUtils.checkNotNull(billingClient);
            billing.PurchaseQuery.Builder queryParams = new billing.PurchaseQuery.Builder();
            queryParams.productType = "inapp";
            billing.PurchaseQuery queryParamsObj = queryParams.build();
            billingClient.queryPurchasesAsync(queryParamsObj, new purchases.PurchasesQueryListener(activity));
        }
    }

    @Override // billing.BillingConnectionCallback
    public final void onDisconnected() {
        GraffitiSubscribeActivity owner = this.activity;
        databinding.SubscribeBinding binding = owner.binding;
        // If the activity's binding has not been set, the disconnect ends in an
        // uninitialized-property exception instead of a message.
        if (binding != null) {
            GraffitiSubscribeActivity.showMessage(binding.rootLayout, "Something want wrong, Try again");
        } else {
            KotlinUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
