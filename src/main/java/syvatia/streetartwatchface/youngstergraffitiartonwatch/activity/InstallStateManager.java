/*
 * Builds a browsable ACTION_VIEW intent for this app's store details page, keyed by its package
 * name. RemoteIntent starts it on a connected watch and reports the outcome to the connection
 * helper's result receiver.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import android.content.Intent;
import android.net.Uri;

import com.google.android.wearable.intent.RemoteIntent;

/**
 * The app's install state on the watch: reset() asks the watch to open this app's store page, and
 * the watch's answer goes to the connection helper's result receiver.
 */
public final class InstallStateManager {
    public final GraffitiBaseActivity activity;

    public InstallStateManager(GraffitiBaseActivity activity) {
        this.activity = activity;
    }

    public final void reset() {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        RemoteIntent.startRemoteActivity(activity, intent, activity.getWearHelper().getMResultReceiver());
    }
}
