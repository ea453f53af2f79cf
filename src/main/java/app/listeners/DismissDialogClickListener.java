/*
 * Closes the dialog handed to its constructor on any click and ignores which view was clicked, so
 * one instance can serve any close control of that dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSubscribeActivity;

import runtime.KotlinUtils;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int subscription = GraffitiSubscribeActivity.INITIAL_VALUE;
        Dialog dialog = this.dialog;
        KotlinUtils.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }
}
