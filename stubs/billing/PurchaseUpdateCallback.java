/* Stand-in for Play Billing's PurchasesUpdatedListener. */
package billing;

import java.util.List;

public interface PurchaseUpdateCallback {
    void onPurchasesUpdated(BillingResponse result, List list);
}
