/*
 * Sends a text message to a paired wearable through the Play services Wearable API, and clears the
 * shortcut screen's pending flag when delivery succeeds. Every call in run blocks, so the task
 * must run off the main thread. It connects the client, takes the first connected node, sends the
 * message's UTF-8 bytes on /message_path, then disconnects.
 */
package app.listeners;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import runtime.KotlinUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

public final class MessageSendTask implements Runnable {
    public final GoogleApiClient client;

    public final GraffitiShortcutActivity activity;

    public final String message;

    public MessageSendTask(GoogleApiClient apiClient, String str, GraffitiShortcutActivity graffitiShortcutActivity) {
        this.client = apiClient;
        this.message = str;
        this.activity = graffitiShortcutActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = GraffitiShortcutActivity.INITIAL_VALUE;
        GoogleApiClient googleClient = this.client;
        KotlinUtils.checkNotNullParameter(googleClient, "$googleClient");
        String message = this.message;
        KotlinUtils.checkNotNullParameter(message, "$message");
        GraffitiShortcutActivity owner = this.activity;
        KotlinUtils.checkNotNullParameter(owner, "this$0");

        // Sends the message to the first connected node
        googleClient.blockingConnect(30000, TimeUnit.MILLISECONDS);
        Wearable.NodeApi.getClass();
        List<Node> nodes = Wearable.NodeApi.getConnectedNodes(googleClient).await().getNodes();
        KotlinUtils.checkNotNullExpressionValue(nodes, "result.nodes");
        // With no connected node, nothing is sent and isShortcutPending stays as it was.
        if (!((Collection) nodes).isEmpty()) {
            String id = nodes.get(0).getId();
            KotlinUtils.checkNotNullExpressionValue(id, "nodes[0].id");
            MessageApi messageApi = Wearable.MessageApi;
            byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
            KotlinUtils.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            messageApi.getClass();

            boolean sent = messageApi.sendMessage(googleClient, id, "/message_path", bytes).await().getStatus().isSuccess();
            // Only a successful send clears isShortcutPending; a failed status leaves it set, so
            // the shortcut still counts as pending.
            if (sent) {
                owner.isShortcutPending = false;
            }
        }
        googleClient.disconnect();
    }
}
