/* Stand-in for Play Billing's QueryPurchasesParams: the product type whose purchases are asked for. */
package billing;

public final class PurchaseQuery {
    public final String productType;

    private PurchaseQuery(Builder builder) {
        productType = builder.productType;
    }

    public static final class Builder {
        public String productType;

        public PurchaseQuery build() {
            return new PurchaseQuery(this);
        }
    }
}
