/*
 * Receives the result of a ProviderInfoRetriever lookup and only reports it, logging the provider
 * info under the "wear" tag through the watch face's log method.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch

import android.support.wearable.complications.ComplicationProviderInfo
import android.support.wearable.complications.ProviderInfoRetriever

/* Callback that logs the provider info received for a complication */
internal class ComplicationInfoCallback(private val face: GraffitiWatchFace, private val engine: GraffitiWatchFace.Engine) : ProviderInfoRetriever.OnProviderInfoReceivedCallback() {
    override fun onProviderInfoReceived(info: ComplicationProviderInfo?) {
        // A null info still produces a log line, since string interpolation renders it as "null".
        face.log("wear", "onProviderInfoReceived: $info")
    }
}
