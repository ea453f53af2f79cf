/* Stand-in for Play services' NodeClient (wear data layer stand-in). */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public final class NodeClient {
    /**
     * Completed at once with a copy of Wearable.connectedNodes, not queried from the data layer.
     */
    public Task<List<Node>> getConnectedNodes() {
        return new Task<>(new ArrayList<>(Wearable.connectedNodes));
    }
}
