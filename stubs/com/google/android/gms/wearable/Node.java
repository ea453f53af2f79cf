/* Stand-in for a wear data layer node (wear data layer stand-in). hasApp tells whether the node
 * advertises this app's capability, that is, whether the app is installed there. */
package com.google.android.gms.wearable;

public final class Node {
    private final String id;
    private final String displayName;
    public final boolean hasApp;

    public Node(String id, String displayName, boolean hasApp) {
        this.id = id;
        this.displayName = displayName;
        this.hasApp = hasApp;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Node && ((Node) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
