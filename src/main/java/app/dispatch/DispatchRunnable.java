/*
 * Runs one of two activity actions, picked by the integer kind stored with the target object when
 * the runnable is built. Kind 2 hands a GraffitiBaseActivity's installation check to its wear
 * helper. Any other kind runs the shortcut-apply flow on a GraffitiShortcutActivity, which checks
 * Bluetooth, the watch connection and the install flag in turn and shows a dialog for the first
 * check that fails. When all three pass, it saves the shortcut settings to preferences, then
 * either applies them at once or opens a confirmation dialog, depending on whether the selected
 * face matches the last applied one.
 */
package app.dispatch;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;


import utils.ToastUtils;

import databinding.ApplyConfirmBinding;

import app.listeners.DialogCancelListener;
import app.listeners.DialogClickListener;
import app.listeners.WatchInstallListener;



import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiBaseActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.IdleDialogCallback;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.DefaultDialogCallback;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.DismissDialogCallback;



import runtime.KotlinUtils;

import helpers.DialogHelper;

/**
 * The type of target depends on kind: 2 GraffitiBaseActivity, and any other value
 * GraffitiShortcutActivity. A mismatched pair
 * fails at the cast.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Only the value 2 is tested in run; every other value, including zero or negative, takes the
     * default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Neither argument is checked here, so a wrong kind or target only shows up later, when run
     * executes.
     */
    public DispatchRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                GraffitiBaseActivity activity = (GraffitiBaseActivity) this.target;
                KotlinUtils.checkNotNullParameter(activity, "this$0");
                // Whatever follows the check is left to the WatchInstallListener, which receives
                // this same activity.
                activity.getWearHelper().verifyInstallation(new WatchInstallListener(activity));
                return;
            default:
                int i = GraffitiShortcutActivity.INITIAL_VALUE;
                GraffitiShortcutActivity activity2 = (GraffitiShortcutActivity) this.target;
                KotlinUtils.checkNotNullParameter(activity2, "this$0");
                // Order matters: a watch that is connected but unreachable because Bluetooth is
                // off gets the Bluetooth dialog, never the connection dialog.
                if (!GraffitiBaseActivity.isBluetoothEnabled()) {
                    GraffitiShortcutActivity bluetoothContext = activity2.contextActivity;
                    // A missing context stops the flow through the helper call before any dialog
                    // is built; the same guard appears in the other two dialog branches.
                    if (bluetoothContext == null) {
                        KotlinUtils.throwUninitializedProperty("context");
                        throw null;
                    }
                    DialogHelper.show(bluetoothContext, "Bluetooth is Off", "Kindly turn on Bluetooth from settings", "OK", "CANCEL", false, new IdleDialogCallback());
                } else if (!activity2.watchConnected) {
                    GraffitiShortcutActivity connectionContext = activity2.contextActivity;
                    if (connectionContext == null) {
                        KotlinUtils.throwUninitializedProperty("context");
                        throw null;
                    }
                    String string = "Watch Not Connected";
                    DialogHelper.show(connectionContext, string, "Wear OS Watch not connected with device", "OK", "CANCEL", false, new DefaultDialogCallback());
                } else if (activity2.appInstalledOnWatch) {
                    String message;
                    // These writes happen before the face comparison, so the toggle and the four
                    // corner positions are stored even when the result is only "Already Applied"
                    // or the confirm dialog.
                    activity2.preferences().putBoolean("toggle_button_status", activity2.getBinding().toggleSwitch.isChecked());
                    activity2.preferences().putValue("TOP_LEFT", activity2.topLeftPos);
                    activity2.preferences().putValue("TOP_RIGHT", activity2.topRightPos);
                    activity2.preferences().putValue("BOTTOM_LEFT", activity2.bottomLeftPos);
                    activity2.preferences().putValue("BOTTOM_RIGHT", activity2.bottomRightPos);
                    // Same watch face as last applied: apply shortcuts directly instead of asking.
                    if (activity2.preferences().prefs.getBoolean("watch_type_digital", false)) {
                        // Example: selected digital position 3, last applied 3, and both type
                        // flags true take the direct path; if the last applied position were 1,
                        // the inner test fails and control falls through to the confirm dialog.
                        if (activity2.preferences().prefs.getInt("selected_digital_last_pos", 0) == activity2.preferences().prefs.getInt("selected_digital_pos", 0) && activity2.preferences().prefs.getBoolean("watch_type_digital", false) == activity2.preferences().prefs.getBoolean("watch_type_digital_last", false)) {
                            // Apply only when shortcuts were edited; otherwise nothing is sent and
                            // the user is just told.
                            if (activity2.shortcutsChanged) {
                                activity2.toggleShortcut(activity2.getBinding().toggleSwitch.isChecked());
                                message = "Shortcuts apply successful";
                                ToastUtils.showToast(activity2, message);
                                return;
                            } else {
                                message = "Already Applied";
                                ToastUtils.showToast(activity2, message);
                                return;
                            }
                        }
                    } else if (activity2.preferences().prefs.getInt("selected_analog_last_pos", 0) == activity2.preferences().prefs.getInt("selected_analog_pos", 0) && activity2.preferences().prefs.getBoolean("watch_type_digital", false) == activity2.preferences().prefs.getBoolean("watch_type_digital_last", false)) {
                        if (activity2.shortcutsChanged) {
                            activity2.toggleShortcut(activity2.getBinding().toggleSwitch.isChecked());
                            message = "Shortcuts apply successful";
                            ToastUtils.showToast(activity2, message);
                            return;
                        } else {
                            message = "Already Applied";
                            ToastUtils.showToast(activity2, message);
                        }
                        // This return ends every matching-analog case, so only a face change
                        // reaches the dialog below.
                        return;
                    }
                    // Reached when the selected face differs from the last applied one. The
                    // dialog's confirm view applies through DialogClickListener and cancel dismisses.
                    Dialog dialog = new Dialog(activity2);
                    ApplyConfirmBinding binding = ApplyConfirmBinding.inflate(activity2.getLayoutInflater());
                    Window window = dialog.getWindow();
                    KotlinUtils.checkNotNull(window);
                    // Colour value 0 is fully transparent, so only the inflated layout's own
                    // background shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setContentView((LinearLayout) binding.root);
                    ((TextView) binding.confirm).setOnClickListener(new DialogClickListener(activity2, dialog, 1));
                    ((TextView) binding.cancel).setOnClickListener(new DialogCancelListener(activity2, dialog));
                    dialog.show();
                } else {
                    // Reached when Bluetooth is on and the watch is connected but the install flag
                    // is false.
                    GraffitiShortcutActivity installContext = activity2.contextActivity;
                    if (installContext == null) {
                        KotlinUtils.throwUninitializedProperty("context");
                        throw null;
                    }
                    String constName = "Not Installed on Watch Side";
                    // Unlike the other two dialogs, this one passes true and an INSTALL button,
                    // and its callback holds the activity.
                    DialogHelper.show(installContext, constName, "You are missing Wear OS app inside connected watch, Please click on INSTALL to download on Watch", "INSTALL", "CANCEL", true, new DismissDialogCallback(activity2));
                }
                // Every non-2 path that falls out of the chain ends here; the direct-apply
                // branches have already returned.
                return;
        }
    }
}
