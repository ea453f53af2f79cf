/* Stand-in for Play Billing's ProductDetails: one product of the catalogue and, for "inapp", its price. */
package billing;

public final class ProductInfo {
    public final String productId;
    public final String productType;
    private final OneTimeOffer oneTimeOffer;

    public ProductInfo(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        oneTimeOffer = "inapp".equals(productType) ? new OneTimeOffer(formattedPrice) : null;
    }

    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }

    public static final class OneTimeOffer {
        public final String formattedPrice;

        OneTimeOffer(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }
    }
}
