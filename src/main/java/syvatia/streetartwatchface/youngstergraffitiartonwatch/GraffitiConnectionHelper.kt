package syvatia.streetartwatchface.youngstergraffitiartonwatch

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.Node
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Helper class to perform the following tasks:
 *
 *  - Checks the connectivity between your phone and your Wear device(s)
 *  - Verify correct installation by checking if all of the Wear device(s)
 *    contain your Wear application
 */
class GraffitiConnectionHelper(val context: Context) {
    /**
     * Contains all of the Wear nodes which have the Wear application installed.
     */
    var wearNodesWithApp: Set<Node>? = null

    /**
     * Contains all of the connected nodes.
     */
    var allConnectedNodes: List<Node>? = null

    /**
     * Must be assigned before a ConnectedNodesRunnable runs, or reading it throws.
     */
    lateinit var mGoogleApiClient:GoogleApiClient

    val mResultReceiver:ResultReceiver

    interface Callback {
        fun success()

        fun failed()
    }

    /**
     * Must be set before any result arrives. Every branch here and in the completion listeners
     * calls it.
     */
    lateinit var listener: ButterflyOnWatchState

    /**
     * Called from both completion listeners. A null field means that request has not returned yet,
     * so only the later of the two results reaches the per-node comparison.
     */
    fun verifyNodeAndUpdateUI() {
        context.log("app",
                    "verifyNodeAndUpdateUI")

        // The local copy lets the null check smart-cast.
        val connectedNodes = allConnectedNodes

        if (wearNodesWithApp == null || connectedNodes == null) {
            context.log(
                "app","verifyNodeAndUpdateUI: Waiting on Results for both connected nodes and nodes with app"
            )
        } else if (connectedNodes.isEmpty()) {
            context.log("app",
                        "verifyNodeAndUpdateUI: Connected nodes empty")
        } else if (wearNodesWithApp!!.isEmpty()) {
            context.log("app",
                        "verifyNodeAndUpdateUI: Nodes with app empty")
            listener.isWearAppInstalled(false)
        } else {
            // A connected node that is absent from the capability set lacks the app. When every
            // connected node has it, nothing is reported here.
            val missingApp = ArrayList<Node>()
            for (node in allConnectedNodes!!) {
                if (!wearNodesWithApp!!.contains(node)) {
                    missingApp.add(node)
                }
            }
            if (!missingApp.isEmpty()) {
                val builder = StringBuilder()
                for (node in missingApp) {
                    if (builder.isNotEmpty()) {
                        builder.append(", ")
                    }
                    builder.append(node.displayName)
                }
                listener.isWearAppInstalled(false)
            }
        }
    }

    /**
     * Builds the client and asks for the connected nodes off the main thread.
     */
    fun connect(callback: Callback) {
        mGoogleApiClient = GoogleApiClient.Builder(context).addApi(Wearable.API).build()
        Thread(ConnectedNodesRunnable(this, callback)).start()
    }

    fun verifyInstallation(listener: ButterflyOnWatchState) {
        this.listener = listener
        CoroutineScope(Dispatchers.Default).verifyInstallation(this)
    }

    interface ButterflyOnWatchState{
        fun isWearConnected()

        fun isWearAppInstalled(installed:Boolean)
    }

    /**
     * Creates a `ResultReceiver` that handles the result of the Play Store
     * request on the Wear device.
     */
    init {
         // Binds to the Looper of the constructing thread. The helper must be built on a thread
         // that has one, and results are delivered there.
         val resultReceiverHandler = Handler()

        mResultReceiver = object: ResultReceiver(resultReceiverHandler) {
            override fun onReceiveResult(resultCode: Int,
                                         resultData: Bundle?) {
                super.onReceiveResult(resultCode,
                resultData)
                context.log("common","onReceiveResult: $resultCode")

                // Any code other than 0 or 1 throws on the handler's thread.
                when (resultCode) {
                    0 /* SUCCESS */-> {
                    }
                    1 /* FAILURE */ ->{
                        context.toast( "Play Store Request Failed. Wear device(s) may not support Play Store, "
                                  +" that is, the Wear device may be version 1.0.")
                    }

                   else -> throw IllegalStateException("Unexpected result " + resultCode)

                }
            }
        }
    }
}
