/*
 * Dialog callback where confirming does nothing and cancelling resets install state through a
 * fresh InstallStateManager built by the shortcut activity.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import helpers.DialogHelper;

public final class DismissDialogCallback implements DialogHelper.DialogCallback {
    public final GraffitiShortcutActivity activity;

    public DismissDialogCallback(GraffitiShortcutActivity graffitiShortcutActivity) {
        activity = graffitiShortcutActivity;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
        this.activity.getStateManager().reset();
    }
}
