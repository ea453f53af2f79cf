/* Stand-in for Play services' MessageApi (wear data layer stand-in): a message to a connected node
 * is handed, on the main looper, to every listener added with addListener; a message to an unknown
 * node fails. */
package com.google.android.gms.wearable;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageApi {
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        boolean known = Wearable.connectedNodes.contains(new Node(nodeId, nodeId, false));
        if (known) {
            // The message reaches this process's own listeners, with the sender's package name as
            // source node id; the real API delivers it to listeners on the target node.
            MessageEvent event = new MessageEvent(path, data, client.context.getPackageName());
            for (MessageListener listener : listeners) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onMessageReceived(event));
            }
        }
        return new PendingResult<>(new SendMessageResult(new Status(known)));
    }

    public PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener) {
        listeners.add(listener);
        return new PendingResult<>(new Status(true));
    }

    public PendingResult<Status> removeListener(GoogleApiClient client, MessageListener listener) {
        listeners.remove(listener);
        return new PendingResult<>(new Status(true));
    }

    public interface MessageListener {
        void onMessageReceived(MessageEvent event);
    }

    public static final class SendMessageResult {
        private final Status status;

        SendMessageResult(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }
}
