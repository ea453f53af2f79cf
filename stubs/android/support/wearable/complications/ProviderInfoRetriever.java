/* Stand-in for the Wear support library's ProviderInfoRetriever (Wear OS support stand-in): no
 * complication provider is set here, so each asked complication id is answered with null. */
package android.support.wearable.complications;

import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.Executor;

public final class ProviderInfoRetriever {
    private final Executor executor;

    public ProviderInfoRetriever(Context context, Executor executor) {
        this.executor = executor;
    }

    public void init() {
    }

    public void release() {
    }

    public void retrieveProviderInfo(OnProviderInfoReceivedCallback callback, ComponentName watchFace, int... complicationIds) {
        for (int id : complicationIds) {
            // Each id is answered with null and the id is not passed on; the real retriever
            // reports the provider set for each id.
            executor.execute(() -> callback.onProviderInfoReceived(null));
        }
    }

    public abstract static class OnProviderInfoReceivedCallback {
        public abstract void onProviderInfoReceived(ComplicationProviderInfo info);
    }
}
