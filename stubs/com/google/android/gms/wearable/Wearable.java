/* Stand-in for Play services' Wearable entry point (wear data layer stand-in). connectedNodes is
 * the list of nodes this device is connected to: empty unless a test or the start runner adds one. */
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.Api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Wearable {
    public static final List<Node> connectedNodes = new CopyOnWriteArrayList<>();
    public static final Api API = new Api("Wearable.API");
    public static final NodeApi NodeApi = new NodeApi();
    public static final MessageApi MessageApi = new MessageApi();

    private Wearable() {
    }

    /**
     * Both getters ignore the context and return a new, unconnected client each call.
     */
    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient();
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }
}
