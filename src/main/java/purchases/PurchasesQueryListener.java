/*
 * Handles a purchases query by scanning each returned purchase's product list. Any purchase that
 * contains all_features writes premium true to the preferences, and this listener never writes
 * false.
 */
package purchases;

import android.app.Activity;

import billing.BillingResponse;
import billing.Purchase;
import billing.PurchasesResponseListener;

import helpers.GraffitiPreferences;

import java.util.List;

/**
 * Receives the user's "inapp" purchases. A purchase of "all_features" makes the user premium; when
 * there is none, the stored state is left as it is.
 */
public final class PurchasesQueryListener implements PurchasesResponseListener {
    public final Activity activity;

    public PurchasesQueryListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResponse billingResult, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.products.contains("all_features")) {
                // Several matching purchases just write the same true value again.
                new GraffitiPreferences(activity).setPremium(true);
            }
        }
    }
}
