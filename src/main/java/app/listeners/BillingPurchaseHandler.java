/*
 * Receives product-details results for the subscribe screen. A non-empty result is appended to the
 * owner's productDetailsList, and the one-time offer price of the first stored product is shown in
 * priceText. An empty list, as sent on every failure path, changes nothing, and the billing result
 * is never inspected.
 */
package app.listeners;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSubscribeActivity;

import java.util.ArrayList;

import runtime.KotlinUtils;

public final class BillingPurchaseHandler implements billing.ProductDetailsListener {
    public final GraffitiSubscribeActivity activity;

    public BillingPurchaseHandler(GraffitiSubscribeActivity activity) {
        this.activity = activity;
    }

    public final void handleProductDetails(billing.BillingResponse billingResult, ArrayList productDetailsList) {
        int billingConstant = GraffitiSubscribeActivity.INITIAL_VALUE;
        GraffitiSubscribeActivity owner = activity;
        KotlinUtils.checkNotNullParameter(owner, "this$0");
        KotlinUtils.checkNotNullParameter(billingResult, "billingResult");

        if (productDetailsList.size() > 0) {
            ArrayList<billing.ProductInfo> productDetailsList2 = owner.productDetailsList;
            productDetailsList2.addAll(productDetailsList);
            databinding.SubscribeBinding binding = owner.binding;
            if (binding != null) {
                // Reads index 0 of the accumulated list, so if results arrive twice, the price
                // still comes from the first product ever stored.
                billing.ProductInfo.OneTimeOffer pricingDetails = productDetailsList2.get(0).getOneTimeOffer();
                KotlinUtils.checkNotNull(pricingDetails);
                binding.priceText.setText(pricingDetails.formattedPrice);
            } else {
                KotlinUtils.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
