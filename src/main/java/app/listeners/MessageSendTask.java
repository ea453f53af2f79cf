package app.listeners;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import runtime.KotlinUtils;
import wearcalls.GetConnectedNodesCall;
import wearcalls.SendMessageCall;

public final class MessageSendTask implements Runnable {
    public final apiclient.ApiClient client;

    public final GraffitiShortcutActivity activity;

    public final String message;

    public MessageSendTask(apiclientimpl.ApiClientImpl apiClient, String str, GraffitiShortcutActivity graffitiShortcutActivity) {
        this.client = apiClient;
        this.message = str;
        this.activity = graffitiShortcutActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = GraffitiShortcutActivity.INITIAL_VALUE;
        apiclient.ApiClient googleClient = this.client;
        KotlinUtils.checkNotNullParameter(googleClient, "$googleClient");
        String message = this.message;
        KotlinUtils.checkNotNullParameter(message, "$message");
        GraffitiShortcutActivity owner = this.activity;
        KotlinUtils.checkNotNullParameter(owner, "this$0");

        // Sends the message to the first connected node
        googleClient.blockingConnect(TimeUnit.MILLISECONDS);
        wear.WearApis.nodeApi.getClass();
        List<wear.WearNode> nodes = ((wear.ConnectedNodesResult) googleClient.enqueue(new GetConnectedNodesCall(googleClient)).await()).getNodes();
        KotlinUtils.checkNotNullExpressionValue(nodes, "result.nodes");
        if (!((Collection) nodes).isEmpty()) {
            String id = nodes.get(0).getId();
            KotlinUtils.checkNotNullExpressionValue(id, "nodes[0].id");
            messaging.MessageApi messageApi = wear.WearApis.messageApi;
            byte[] bytes = message.getBytes(text.TextCharsets.UTF_8);
            KotlinUtils.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            messageApi.getClass();

            boolean sent = ((wear.SendMessageResult) googleClient.enqueue(new SendMessageCall(googleClient, id, "/message_path", bytes)).await()).getStatus().isSuccess();
            if (sent) {
                owner.isShortcutPending = false;
            }
        }
        googleClient.disconnect();
    }
}
