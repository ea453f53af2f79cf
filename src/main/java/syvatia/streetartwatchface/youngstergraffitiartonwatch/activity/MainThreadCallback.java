/*
 * Moves the connection helper's results onto the main thread. Success posts a DispatchRunnable
 * with 2 and the activity; failure marks the watch as neither connected nor having the app
 * installed.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.GraffitiConnectionHelper;

public final class MainThreadCallback implements GraffitiConnectionHelper.Callback {
    public final GraffitiShortcutActivity activity;

    public MainThreadCallback(GraffitiShortcutActivity graffitiShortcutActivity) {
        activity = graffitiShortcutActivity;
    }

    @Override
    public final void success() {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(2, activity));
    }

    @Override
    public final void failed() {
        // Both flags are cleared in one chained assignment, run on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> activity.watchConnected = activity.appInstalledOnWatch = false);
    }
}
