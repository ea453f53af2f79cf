/* Stand-in for Play services' NodeApi (wear data layer stand-in). */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

public final class NodeApi {
    /**
     * The client is ignored and the result is a snapshot copy of Wearable.connectedNodes; Play
     * services asks the Wear data layer.
     */
    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        return new PendingResult<>(new GetConnectedNodesResult(new ArrayList<>(Wearable.connectedNodes)));
    }

    public static final class GetConnectedNodesResult {
        private final List<Node> nodes;

        GetConnectedNodesResult(List<Node> nodes) {
            this.nodes = nodes;
        }

        public List<Node> getNodes() {
            return nodes;
        }
    }
}
