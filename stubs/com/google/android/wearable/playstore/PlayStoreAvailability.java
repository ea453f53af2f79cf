/* Stand-in for the Wear support library's PlayStoreAvailability (Wear OS support stand-in): the
 * paired phone's store is reachable while a node is connected. */
package com.google.android.wearable.playstore;

import android.content.Context;

import com.google.android.gms.wearable.Wearable;

public final class PlayStoreAvailability {
    public static final int PLAY_STORE_ON_PHONE_AVAILABLE = 0;
    public static final int PLAY_STORE_ON_PHONE_UNAVAILABLE = 1;
    public static final int PLAY_STORE_ON_PHONE_ERROR_UNKNOWN = 2;

    private PlayStoreAvailability() {
    }

    public static int getPlayStoreAvailabilityOnPhone(Context context) {
        // Never yields ERROR_UNKNOWN; the real library asks the phone itself.
        return Wearable.connectedNodes.isEmpty() ? PLAY_STORE_ON_PHONE_UNAVAILABLE : PLAY_STORE_ON_PHONE_AVAILABLE;
    }
}
