package syvatia.streetartwatchface.youngstergraffitiartonwatch

import com.google.android.gms.wearable.Wearable

class ConnectedNodesRunnable(
    private val helper: GraffitiConnectionHelper,
    private val callback: GraffitiConnectionHelper.Callback) : Runnable {
    /**
     * Blocking request for the connected nodes; reports through the callback
     * whether any node is connected.
     */
    override fun run() {
        // await() blocks until the node list arrives, so run this off the main thread. One
        // connected node is enough for success.
        val nodes = Wearable
            .NodeApi
            .getConnectedNodes(helper.mGoogleApiClient)
            .await()
            .nodes

        if (!nodes.isEmpty()) {
            val node = nodes[0].id

            callback.success()
        } else {
            callback.failed()
        }
    }
}
