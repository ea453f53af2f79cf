/*
 * Confirm handler of the apply dialog. It reads which kind of face is selected and copies that
 * kind's selected position into its last-applied key. It then records the kind, sends the switch
 * state through toggleShortcut, shows a toast and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import helpers.GraffitiPreferences;

import utils.ToastUtils;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;

/**
 * Confirm in the apply dialog: the selected face becomes the last applied one, then the shortcuts
 * are sent with it. mode is the call's 1; it has no other.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final GraffitiShortcutActivity activity;

    public final Dialog dialog;

    public DialogClickListener(GraffitiShortcutActivity activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        GraffitiPreferences prefs = activity.preferences();
        // An unset key counts as analog.
        boolean digital = prefs.getBoolean("watch_type_digital", false);
        if (digital) {
            // Only the current kind's last position moves; e.g. a digital apply leaves
            // selected_analog_last_pos as it was. An unset selected position is stored as 0.
            prefs.putInt("selected_digital_last_pos", prefs.getInt("selected_digital_pos", 0));
        } else {
            prefs.putInt("selected_analog_last_pos", prefs.getInt("selected_analog_pos", 0));
        }
        prefs.putBoolean("watch_type_digital_last", digital);
        // Runs only after all the last-applied keys above are written.
        activity.toggleShortcut(activity.getBinding().toggleSwitch.isChecked());
        ToastUtils.showToast(activity, "Shortcuts apply successful");
        dialog.dismiss();
    }
}
