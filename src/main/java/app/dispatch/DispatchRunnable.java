package app.dispatch;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import utils.ToastUtils;

import com.google.android.gms.internal.ads.jc0;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.listeners.DialogCancelListener;
import app.listeners.DialogClickListener;
import app.listeners.WatchInstallListener;

import customview.ViewDragHelper;

import worklog.LogManager;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiBaseActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSelectWatchBGActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity.IdleDialogCallback;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity.DefaultDialogCallback;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity.DismissDialogCallback;

import workmodel.WorkSpec;

import workutils.WorkTimer;

import intrinsics.KotlinUtils;

import dialogs.DialogHelper;

/**
 * The type of target depends on kind: 0 DelayMetCommandHandler, 1 StateSettlingTracker, 2
 * GraffitiSelectWatchBGActivity, and any other value GraffitiShortcutActivity. A mismatched pair
 * fails at the cast.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        SideSheetBehavior.StateSettlingTracker tracker;
        switch (kind) {
            case 0: {
                // Constraints met: start the work and arm the processing timer.
                DelayMetCommandHandler commandHandler = (DelayMetCommandHandler) target;
                // n moves from 0 to 1 before the work starts, so a repeated constraints-met
                // callback only logs "Already started".
                if (commandHandler.n == 0) {
                    commandHandler.n = 1;
                    LogManager.get().debug(DelayMetCommandHandler.t, "onAllConstraintsMet for " + commandHandler.j);

                    if (commandHandler.k.k.g(commandHandler.s, null)) {
                        WorkTimer workTimer = commandHandler.k.j;
                        WorkSpec workSpec = commandHandler.j;
                        synchronized (workTimer.lock) {
                            LogManager.get().debug(WorkTimer.TAG, "Starting timer for " + workSpec);
                            // Any earlier timer for this spec is stopped first, so timerMap and
                            // listeners keep one entry per spec. The new task is posted after
                            // 600000 ms, which is 10 minutes. The lock keeps these maps and the
                            // post consistent.
                            workTimer.stopTimer(workSpec);
                            WorkTimer.TimerTask timerTask = new WorkTimer.TimerTask(workTimer, workSpec);
                            workTimer.timerMap.put(workSpec, timerTask);
                            workTimer.listeners.put(workSpec, commandHandler);

                            ((Handler) workTimer.scheduler.handler).postDelayed(timerTask, 600000);
                        }
                    } else {
                        // Reached when the call on k.k.g returns false, so no timer is armed.
                        commandHandler.e();
                    }
                } else {
                    LogManager.get().debug(DelayMetCommandHandler.t, "Already started work for " + commandHandler.j);
                }
                return;
            }
            case 1:
                // Keeps the side sheet settling until the drag helper is done.
                tracker = (SideSheetBehavior.StateSettlingTracker) this.target;
                tracker.b = false;
                SideSheetBehavior sideSheetBehavior = tracker.this$0;
                ViewDragHelper viewDragHelper = sideSheetBehavior.i;
                // The tracker runs again with the same state only while a drag helper exists and
                // its g() returns true. Otherwise s is called, but only when h is 2.
                if (viewDragHelper != null && viewDragHelper.g()) {
                    tracker.a(tracker.a);
                    return;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(tracker.a);
                    return;
                } else {
                    return;
                }
            case 2:
                GraffitiSelectWatchBGActivity activity = (GraffitiSelectWatchBGActivity) this.target;
                // Throws if the captured activity is null.
                KotlinUtils.checkNotNullParameter(activity, "this$0");
                activity.getWearHelper().requestStatus(new WatchInstallListener(activity));
                return;
            default:
                int i = GraffitiShortcutActivity.INITIAL_VALUE;
                GraffitiShortcutActivity activity2 = (GraffitiShortcutActivity) this.target;
                KotlinUtils.checkNotNullParameter(activity2, "this$0");
                // The checks run in order: Bluetooth, then watch connection, then app installed.
                // Only when all three pass are the settings saved and applied.
                if (!GraffitiBaseActivity.isBluetoothEnabled()) {
                    GraffitiShortcutActivity bluetoothContext = activity2.contextActivity;
                    if (bluetoothContext == null) {
                        // throwUninitializedProperty throws when contextActivity was never set, so
                        // the following throw is never reached.
                        KotlinUtils.throwUninitializedProperty("context");
                        throw null;
                    }
                    DialogHelper.showDialog(bluetoothContext, "Bluetooth is Off", "Kindly turn on Bluetooth from settings", "OK", "CANCEL", false, new IdleDialogCallback());
                } else if (!activity2.watchConnected) {
                    GraffitiShortcutActivity connectionContext = activity2.contextActivity;
                    if (connectionContext == null) {
                        KotlinUtils.throwUninitializedProperty("context");
                        throw null;
                    }
                    String string = "Watch Not Connected";
                    DialogHelper.showDialog(connectionContext, string, "Wear OS Watch not connected with device", "OK", "CANCEL", false, new DefaultDialogCallback());
                } else if (activity2.appInstalledOnWatch) {
                    String message;
                    // The toggle state and the four corner positions are saved before the apply
                    // decision, so they persist even when only "Already Applied" is shown.
                    activity2.preferences().putBoolean("toggle_button_status", activity2.getBinding().shortcutToggle.isChecked());
                    activity2.preferences().putValue("TOP_LEFT", activity2.topLeftPos);
                    activity2.preferences().putValue("TOP_RIGHT", activity2.topRightPos);
                    activity2.preferences().putValue("BOTTOM_LEFT", activity2.bottomLeftPos);
                    activity2.preferences().putValue("BOTTOM_RIGHT", activity2.bottomRightPos);
                    // Same watch face as last applied: apply shortcuts directly instead of asking.
                    if (activity2.preferences().prefs.getBoolean("watch_type_digital", false)) {
                        // The same face means the last and current positions match and the digital
                        // flag equals its last value. If either differs, control falls through to
                        // the confirmation dialog.
                        if (activity2.preferences().prefs.getInt("selected_digital_last_pos", 0) == activity2.preferences().prefs.getInt("selected_digital_pos", 0) && activity2.preferences().prefs.getBoolean("watch_type_digital", false) == activity2.preferences().prefs.getBoolean("watch_type_digital_last", false)) {
                            if (activity2.shortcutsChanged) {
                                activity2.toggleShortcut(activity2.getBinding().shortcutToggle.isChecked());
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
                            activity2.toggleShortcut(activity2.getBinding().shortcutToggle.isChecked());
                            message = "Shortcuts apply successful";
                            ToastUtils.showToast(activity2, message);
                            return;
                        } else {
                            message = "Already Applied";
                            ToastUtils.showToast(activity2, message);
                        }
                        return;
                    }
                    // Reached when the selected face differs from the last applied one. The
                    // dialog's b view confirms through DialogClickListener and c_4 cancels.
                    Dialog dialog = new Dialog(activity2);
                    jc0 binding = jc0.a(activity2.getLayoutInflater());
                    Window window = dialog.getWindow();
                    KotlinUtils.checkNotNull(window);
                    // A transparent background, so only the inflated layout's own shape is
                    // visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setContentView((LinearLayout) binding.a);
                    ((TextView) binding.b).setOnClickListener(new DialogClickListener(activity2, dialog, 1));
                    ((TextView) binding.c_4).setOnClickListener(new DialogCancelListener(activity2, dialog));
                    dialog.show();
                } else {
                    GraffitiShortcutActivity installContext = activity2.contextActivity;
                    if (installContext == null) {
                        KotlinUtils.throwUninitializedProperty("context");
                        throw null;
                    }
                    String constName = "Not Installed on Watch Side";
                    DialogHelper.showDialog(installContext, constName, "You are missing Wear OS app inside connected watch, Please click on INSTALL to download on Watch", "INSTALL", "CANCEL", true, new DismissDialogCallback(activity2));
                }
                return;
        }
    }
}
