/* Stand-in for Play Billing's purchase-update broadcast manager: holds the purchases-updated listener
 * until destroyed. */
package billing;

public final class BroadcastManager {
    public PurchaseUpdateCallback listener;

    public BroadcastManager(PurchaseUpdateCallback listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
