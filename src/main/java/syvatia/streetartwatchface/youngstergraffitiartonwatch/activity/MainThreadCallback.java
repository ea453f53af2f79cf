package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import android.os.Handler;
import android.os.Looper;

import r1.e_2;

import t1.n_2;

import callbacks.BackgroundTask;

/**
 * Both outcomes are posted to the main looper, so the work on the activity runs on the UI thread
 * whatever thread reports the result.
 */
public final class MainThreadCallback implements BackgroundTask.Callback {
    public final GraffitiShortcutActivity activity;

    public MainThreadCallback(GraffitiShortcutActivity graffitiShortcutActivity) {
        activity = graffitiShortcutActivity;
    }

    @Override
    public final void onSuccess() {
        new Handler(Looper.getMainLooper()).post(new e_2(5, activity));
    }

    @Override
    public final void onFailure() {
        new Handler(Looper.getMainLooper()).post(new n_2(2, activity));
    }
}
