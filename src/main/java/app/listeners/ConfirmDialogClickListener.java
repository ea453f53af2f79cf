/*
 * Confirms a dialog on the complication screen by passing the state of the binding's
 * confirmCheckbox to onDialogConfirmed, then dismissing the dialog it was built with.
 */
package app.listeners;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiComplicationActivity;

import runtime.KotlinUtils;

public final class ConfirmDialogClickListener implements android.view.View.OnClickListener {
    public final GraffitiComplicationActivity activity;

    public final android.app.Dialog dialog;

    public ConfirmDialogClickListener(GraffitiComplicationActivity owner, android.app.Dialog dialog) {
        activity = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        int watchComplication = GraffitiComplicationActivity.INITIAL_VALUE;
        GraffitiComplicationActivity owner = activity;
        KotlinUtils.checkNotNullParameter(owner, "this$0");
        android.app.Dialog dialog = this.dialog;
        KotlinUtils.checkNotNullParameter(dialog, "$dialog");

        // The checkbox is read from the activity's binding, not the dialog, and it is read before
        // dismissal so its state is captured first.
        owner.onDialogConfirmed(owner.getBinding().confirmCheckbox.isChecked());
        dialog.dismiss();
    }
}
