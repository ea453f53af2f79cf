/* Stand-in for Play Billing's shared BillingResult constants (codes as the library numbers them). */
package billing;

public final class BillingResponses {
    public static final BillingResponse ok = new BillingResponse(0);
    public static final BillingResponse serviceTimeout = new BillingResponse(-3);
    public static final BillingResponse featureNotSupported = new BillingResponse(-2);
    public static final BillingResponse serviceDisconnected = new BillingResponse(-1);
    public static final BillingResponse error = new BillingResponse(6);

    private BillingResponses() {
    }
}
