/*
 * Dialog callback that ignores both confirm and cancel; neither action changes any state.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import helpers.DialogHelper;

public final class IdleDialogCallback implements DialogHelper.DialogCallback {
    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
