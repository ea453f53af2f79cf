/* Stand-in for Play Billing's QueryProductDetailsParams: the products whose details are asked for. */
package billing;

import java.util.List;

public final class ProductQuery {
    public final List<Product> productList;

    public ProductQuery(Builder builder) {
        productList = builder.productList;
    }

    public static final class Builder {
        public List<Product> productList;
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        /**
         * Null id or type pass here; Play Billing's build() rejects them.
         */
        public Product(Builder builder) {
            productId = builder.productId;
            productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;
        }
    }
}
