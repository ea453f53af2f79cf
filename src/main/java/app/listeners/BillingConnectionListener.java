/*
 * Handles billing-service connection events for the subscribe screen. Once setup reports response
 * code 0, it builds a product-details query for the single one-time product and sends it through
 * the owner's billing client. Every outcome, including the failure paths, goes to a
 * BillingPurchaseHandler. On disconnection it tears down the client's connection, sets its state,
 * and starts a new connection with a fresh listener of this same class.
 */
package app.listeners;

import billing.BillingConnectionCallback;
import billing.BillingResponse;
import billing.BillingResponses;
import billing.BillingServiceConnection;
import billing.PlayBillingClient;
import billing.ProductQuery;
import billing.ProductQueryTask;
import billing.ProductQueryTimeout;
import billingutil.BillingLogger;
import billingutil.ImmutableLists;
import collections.ListWrapper;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSubscribeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import runtime.KotlinUtils;

public final class BillingConnectionListener implements BillingConnectionCallback {
    public final GraffitiSubscribeActivity activity;

    public BillingConnectionListener(GraffitiSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSetupFinished(BillingResponse billingResult) {
        KotlinUtils.checkNotNullParameter(billingResult, "billingResult");
        // Any nonzero response code ends setup silently: no query is sent and no handler is
        // called.
        if (billingResult.responseCode == 0) {
            int billingConstant = GraffitiSubscribeActivity.INITIAL_VALUE;
            GraffitiSubscribeActivity owner = activity;
            owner.getClass();

            // Queries the details of the one-time "all_features" product
            ProductQuery.Builder queryParams = new ProductQuery.Builder();
            ProductQuery.Product[] listOfParams = new ProductQuery.Product[1];
            ProductQuery.Product.Builder productQueryBuilder = new ProductQuery.Product.Builder();
            productQueryBuilder.productId = "all_features";
            productQueryBuilder.productType = "inapp";
            listOfParams[0] = new ProductQuery.Product(productQueryBuilder);

            ListWrapper productList = new ListWrapper<>(Arrays.asList(listOfParams));
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Collects the distinct product types, leaving out play_pass_subs. A query mixing,
            // say, inapp and subs gives a set of size 2 and is rejected. With the single inapp
            // product used here, the set has size 1.
            HashSet hashSet = new HashSet<>();
            Iterator<ProductQuery.Product> it = ((ListWrapper<ProductQuery.Product>) productList).iterator();
            while (it.hasNext()) {
                ProductQuery.Product product2 = it.next();
                if (!"play_pass_subs".equals(product2.productType)) {
                    hashSet.add(product2.productType);
                }
            }
            if (hashSet.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            queryParams.productList = ImmutableLists.copyOf(productList);
            ProductQuery queryParamsObj = new ProductQuery(queryParams);

            PlayBillingClient billingClient = owner.billingClient;
            KotlinUtils.checkNotNull(billingClient);
            BillingPurchaseHandler listener = new BillingPurchaseHandler(owner);
            // Each branch that cannot run the query still calls the handler, with an empty list,
            // which the handler treats as nothing to show.
            if (!billingClient.isReady()) {
                BillingResponse billingResult2 = BillingResponses.serviceDisconnected;
                listener.handleProductDetails(billingResult2, new ArrayList());
                return;
            } else if (!billingClient.productDetailsSupported) {
                BillingLogger.logWarning("BillingClient", "Querying product details is not supported.");
                BillingResponse billingResult3 = BillingResponses.featureNotSupported;
                listener.handleProductDetails(billingResult3, new ArrayList());
                return;
            } else {
                // Runs the query as a ProductQueryTask with a 30000 ms limit and a
                // ProductQueryTimeout fallback on the client's result handler. A non-null return
                // ends here and leaves the reply to the task or the timeout. A null return falls
                // through to reporting the client's current result with no products.
                if (billingClient.submitWithTimeout(new ProductQueryTask(billingClient, queryParamsObj, listener), 30000L, new ProductQueryTimeout(0, listener), billingClient.getResultHandler()) != null) {
                    return;
                } else {
                    BillingResponse billingResult4 = billingClient.getCurrentResult();
                    listener.handleProductDetails(billingResult4, new ArrayList());
                    return;
                }
            }
        }
    }

    @Override
    public final void onDisconnected() {
        PlayBillingClient billingClient = this.activity.billingClient;
        KotlinUtils.checkNotNull(billingClient);
        // Ends the current connection before connecting again
        try {
            billingClient.broadcastManager.destroy();
            BillingServiceConnection connection = billingClient.serviceConnection;
            if (connection != null) {
                // Both fields change while the connection's lock is held, so code that
                // synchronizes on the same lock never sees one change without the other.
                synchronized (connection.lock) {
                    connection.listener = null;
                    connection.disconnected = true;
                }
            }
            // Unbinds only when both a connection and a service exist; the service reference is
            // cleared afterwards either way.
            if (billingClient.serviceConnection != null && billingClient.service != null) {
                BillingLogger.logVerbose("BillingClient", "Unbinding from service.");
                billingClient.context.unbindService(billingClient.serviceConnection);
                billingClient.serviceConnection = null;
            }
            billingClient.service = null;
            ExecutorService executorService = billingClient.executorService;
            if (executorService != null) {
                // shutdownNow interrupts running tasks and drops queued ones; the field is then
                // cleared.
                executorService.shutdownNow();
                billingClient.executorService = null;
            }
        } catch (Exception e) {
            BillingLogger.logException("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            // Any teardown exception is only logged, and connectionState is set to 3 whether or
            // not teardown succeeded, before the reconnect below.
            billingClient.connectionState = 3;
        }
        GraffitiSubscribeActivity owner = activity;
        PlayBillingClient billingClient2 = owner.billingClient;
        KotlinUtils.checkNotNull(billingClient2);
        // Passing a new listener of this class means a later disconnection repeats the same
        // teardown and reconnect.
        BillingConnectionCallback connectionListener = new BillingConnectionListener(owner);
        billingClient2.startConnection(connectionListener);
    }
}
