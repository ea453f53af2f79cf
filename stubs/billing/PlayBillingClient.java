/* Stand-in for Play Billing's BillingClient. It sells nothing: product details come from `catalogue`
 * and purchases from `purchases`, both empty unless a test fills them. Connecting reports OK on the
 * main looper. */
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billingutil.BillingLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PlayBillingClient {
    public static final List<ProductInfo> catalogue = new ArrayList<>();
    public static final List<Purchase> purchases = new ArrayList<>();

    public final Context context;
    public BroadcastManager broadcastManager;
    public BillingServiceConnection serviceConnection;
    /** The connected store (here the catalogue); null while not connected. */
    public Object service;
    public ExecutorService executorService;
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    public boolean productDetailsSupported;
    private final Handler resultHandler = new Handler(Looper.getMainLooper());

    public PlayBillingClient(boolean enablePendingPurchases, Context context, PurchaseUpdateCallback listener) {
        this.context = context;
        broadcastManager = new BroadcastManager(listener);
    }

    public boolean isReady() {
        return connectionState == 2 && service != null && serviceConnection != null;
    }

    public void startConnection(BillingConnectionCallback listener) {
        if (isReady()) {
            listener.onSetupFinished(BillingResponses.ok);
            return;
        }
        connectionState = 1;
        BillingServiceConnection connection = new BillingServiceConnection(this, listener);
        serviceConnection = connection;
        // Always connects, with no service bound, on the next main-looper turn; the real client
        // binds the store's billing service and can report it unavailable.
        resultHandler.post(() -> connection.onServiceConnected(null, null));
    }

    public void queryPurchasesAsync(PurchaseQuery query, PurchasesResponseListener listener) {
        if (!isReady()) {
            listener.onQueryPurchasesResponse(BillingResponses.serviceDisconnected, new ArrayList<>());
            return;
        }
        // Purchases come from the static purchases list, matched by product type only, instead of
        // from the store as in the real client.
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.productType.equals(query.productType)) {
                found.add(purchase);
            }
        }
        resultHandler.post(() -> listener.onQueryPurchasesResponse(BillingResponses.ok, found));
    }

    /** Runs task off the main thread; if it is not done after (about) timeoutMillis, cancels it and runs onTimeout on handler. */
    public Future<?> submitWithTimeout(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "billing");
                thread.setDaemon(true);
                return thread;
            });
        }
        try {
            Future<?> future = executorService.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception e) {
            BillingLogger.logException("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    public Handler getResultHandler() {
        return resultHandler;
    }

    public BillingResponse getCurrentResult() {
        return connectionState == 0 || connectionState == 3 ? BillingResponses.serviceDisconnected : BillingResponses.error;
    }
}
