/*
 * Cancel handler of the apply dialog: dismissing the dialog is its only effect, so preferences,
 * change flags and the watch stay as they were.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;

/** Cancel in the apply dialog: closes it and applies nothing. */
public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(GraffitiShortcutActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
