/* Stand-in for Play Billing's Purchase: the products one purchase of one product type holds. */
package billing;

import java.util.Arrays;
import java.util.List;

public final class Purchase {
    public final String productType;
    public final List<String> products;

    public Purchase(String productType, String... products) {
        this.productType = productType;
        this.products = Arrays.asList(products);
    }
}
