/* Stand-in for the in-app update library's update types (the splash asks for FLEXIBLE). */
package updates;

public final class UpdateType {
    public static final int FLEXIBLE = 0;

    private UpdateType() {
    }
}
