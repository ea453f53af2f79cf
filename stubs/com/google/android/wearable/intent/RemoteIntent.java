/* Stand-in for the Wear support library's RemoteIntent (Wear OS support stand-in): the intent is
 * handed to the connected node, kept in lastIntent, and the receiver gets RESULT_OK (0), or
 * RESULT_FAILED (1) when no node is connected. */
package com.google.android.wearable.intent;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import com.google.android.gms.wearable.Wearable;

public final class RemoteIntent {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 1;
    public static volatile Intent lastIntent;

    private RemoteIntent() {
    }

    public static void startRemoteActivity(Context context, Intent intent, ResultReceiver receiver) {
        // Nothing is sent or started here, while the real library launches the activity on the
        // remote device.
        boolean delivered = !Wearable.connectedNodes.isEmpty();
        if (delivered) {
            lastIntent = intent;
        }
        if (receiver != null) {
            receiver.send(delivered ? RESULT_OK : RESULT_FAILED, null);
        }
    }
}
