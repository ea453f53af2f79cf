/* Stand-in for Play Billing's product-details request: looks the asked products up in the catalogue
 * (same id and type) and hands what it found to the listener on the client's result handler. */
package billing;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProductQueryTask implements Callable<Void> {
    private final PlayBillingClient client;
    private final ProductQuery query;
    private final ProductDetailsListener listener;

    public ProductQueryTask(PlayBillingClient client, ProductQuery query, ProductDetailsListener listener) {
        this.client = client;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public Void call() {
        ArrayList<ProductInfo> found = new ArrayList<>();
        // Answers from the static catalogue, matching id and type, and always with OK; the real
        // request asks the store.
        synchronized (PlayBillingClient.catalogue) {
            for (ProductQuery.Product product : query.productList) {
                for (ProductInfo info : PlayBillingClient.catalogue) {
                    if (info.productId.equals(product.productId) && info.productType.equals(product.productType)) {
                        found.add(info);
                    }
                }
            }
        }
        client.getResultHandler().post(() -> listener.handleProductDetails(BillingResponses.ok, found));
        return null;
    }
}
