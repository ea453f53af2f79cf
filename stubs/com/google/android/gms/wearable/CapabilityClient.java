/* Stand-in for Play services' CapabilityClient (wear data layer stand-in): the nodes that have the
 * capability are the connected nodes whose app flag is set; every connected node is reachable. */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;

public final class CapabilityClient {
    public static final int FILTER_REACHABLE = 1;

    /**
     * name and filter are ignored; the real client matches nodes advertising that capability.
     */
    public Task<CapabilityInfo> getCapability(String name, int filter) {
        Set<Node> nodes = new HashSet<>();
        for (Node node : Wearable.connectedNodes) {
            if (node.hasApp) {
                nodes.add(node);
            }
        }
        return new Task<>(new CapabilityInfo(name, nodes));
    }
}
