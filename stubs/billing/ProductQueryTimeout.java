/* Stand-in for Play Billing's timeout action of a product-details request: reports a timeout with no
 * products. */
package billing;

import java.util.ArrayList;

public final class ProductQueryTimeout implements Runnable {
    private final ProductDetailsListener listener;

    /** kind picks the request that timed out; 0, product details, is the only one here. */
    public ProductQueryTimeout(int kind, ProductDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.handleProductDetails(BillingResponses.serviceTimeout, new ArrayList());
    }
}
