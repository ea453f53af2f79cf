/* Stand-in for Play Billing's BillingClientStateListener. */
package billing;

public interface BillingConnectionCallback {
    void onSetupFinished(BillingResponse billingResult);

    void onDisconnected();
}
