/* Stand-in for Play Billing's connection to the store's billing service: on connecting it marks its
 * client ready and reports OK to its listener, unless the connection was ended first. */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public BillingConnectionCallback listener;
    public boolean disconnected;
    private final PlayBillingClient client;

    BillingServiceConnection(PlayBillingClient client, BillingConnectionCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (lock) {
            if (disconnected) {
                return;
            }
            // Ignores the binder and marks the client connected at once; the real connection first
            // checks with the store whether billing is supported.
            client.service = PlayBillingClient.catalogue;
            client.productDetailsSupported = true;
            client.connectionState = 2;
            if (listener != null) {
                listener.onSetupFinished(BillingResponses.ok);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (lock) {
            client.service = null;
            client.connectionState = 0;
            if (listener != null) {
                listener.onDisconnected();
            }
        }
    }
}
