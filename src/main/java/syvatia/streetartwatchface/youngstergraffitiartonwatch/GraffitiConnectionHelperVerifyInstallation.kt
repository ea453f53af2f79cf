/*
 * Runs two Wearable requests, one for reachable nodes that have the capability and one for all
 * connected nodes, and stores each result on the shared helper. Each completion listener reports
 * to the helper's listener and then calls verifyNodeAndUpdateUI, which does nothing until both
 * fields are non-null, so whichever result arrives second runs the comparison. The helper's
 * listener must be set before this is called.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Requests the Wear nodes that have the app and all connected nodes in parallel
 * and reports the outcome to the helper's listener.
 */
fun CoroutineScope.verifyInstallation(helper: GraffitiConnectionHelper){
    // The launches return at once; they only register listeners, and the tasks complete later.
    launch{
        launch{
            // FILTER_REACHABLE counts only the nodes with the capability that are reachable now.
            // Listeners added without an executor run on the main thread, so the helper
            // fields are written and read there.
            Wearable.getCapabilityClient(helper.context).getCapability(
                SharedConstantsObject.VALUE_TRANSCRIPTION_CAPABILITY_NAME
                , CapabilityClient.FILTER_REACHABLE)

                .addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) {
                    helper.context.log("app", "Capability request succeeded.")
                    val capabilityInfo = task.result


                    helper.wearNodesWithApp = capabilityInfo!!.nodes
                    helper.context.log("app",
                                       "wearNodesWithApp:" + helper.wearNodesWithApp!!.size)

                    // App installed
                    // connection verified
                    if (!helper.wearNodesWithApp!!.isEmpty()) {
                        // A non-empty capability set reports both connected and installed,
                        // whatever the connected-node result says.
                        helper.listener.isWearConnected()
                        helper.listener.isWearAppInstalled(true)
                    } else if (helper.allConnectedNodes != null) {
                        helper.context.log("app",
                                    "allConnectedNodes:" + helper.allConnectedNodes!!.size)
                        // If the connected nodes arrived first with two nodes, this reports
                        // connected but not installed; an empty list reports nothing here.
                        if (!helper.allConnectedNodes!!.isEmpty()) {
                            helper.listener.isWearConnected()
                            helper.listener.isWearAppInstalled(false)
                        }
                    } else {
                        // Reached when the connected-node result has not arrived yet, so "not
                        // installed" is reported before connection is known.
                        helper.listener.isWearAppInstalled(false)
                    }

                    // With an empty capability set and connected nodes present, this reports not
                    // installed a second time.
                    helper.verifyNodeAndUpdateUI()
                } else {
                    // On failure the field stays null, so verifyNodeAndUpdateUI keeps waiting.
                    helper.context.log("app",
                                       "Capability request failed to return any results.")
                }
            })
        }



        launch{
            helper.context.log("app","findAllWearDevices")

            Wearable.getNodeClient(helper.context).connectedNodes
                .addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) {
                    helper.context.log("app", "ConnectedNodes request succeeded.")
                    helper.allConnectedNodes = task.result

                    if (helper.allConnectedNodes != null) {
                        for (node in helper.allConnectedNodes!!) {
                            // Called once per node, so three nodes give three calls and an empty
                            // list gives none.
                            helper.listener.isWearConnected()
                            helper.context.log("app",
                                "onComplete: allConnectedNodes ${node.displayName}")
                        }
                    }
                    // If the capability result came first, this call does the node comparison.
                    helper.verifyNodeAndUpdateUI()
                } else {
                    helper.context.log("app",
                          "ConnectedNodes request failed to return any results.")
                }
            })
        }
    }
}
