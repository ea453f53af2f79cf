/*
 * Connects the Google API client for up to 30 seconds and sends the message string as UTF-8 bytes
 * on "/message_path" to the first connected node, then disconnects. Its calls block, so it belongs
 * off the main thread.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.wearable.MessageApi
import com.google.android.gms.wearable.NodeApi
import com.google.android.gms.wearable.Wearable

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref
import kotlin.text.Charsets

internal class SendMessageRunnable(private val googleClient: GoogleApiClient, private val message: Ref.ObjectRef<*>) : Runnable {
    override fun run() {
        googleClient.blockingConnect(30000, TimeUnit.MILLISECONDS)
        val getConnectedNodesResult = Wearable.NodeApi.getConnectedNodes(googleClient).await() as NodeApi.GetConnectedNodesResult
        val nodes = getConnectedNodesResult.nodes
        // With no connected nodes, nothing is sent, but the client is still disconnected below.
        if (!nodes.isEmpty()) {
            val nodeId = nodes[0].id
            // The element is cast to String, so any other type throws ClassCastException.
            val sendMessageResult = Wearable.MessageApi.sendMessage(googleClient, nodeId, "/message_path", (message.element as String).toByteArray(Charsets.UTF_8)).await() as MessageApi.SendMessageResult
        }
        googleClient.disconnect()
    }
}
