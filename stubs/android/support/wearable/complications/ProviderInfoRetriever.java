/* Stand-in for the Wear support library's ProviderInfoRetriever (Wear OS support stand-in). */
package android.support.wearable.complications;

public final class ProviderInfoRetriever {
    public abstract static class OnProviderInfoReceivedCallback {
        public abstract void onProviderInfoReceived(ComplicationProviderInfo info);
    }
}
