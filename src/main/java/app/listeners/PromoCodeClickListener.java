/*
 * Checks a promotion code typed into a dialog against the subscribe screen's promoCode. A match
 * closes the dialog and stores premium as true, with premium type 1, in the activity's billing
 * preferences. It then shows a success toast and leaves the screen through onBackPressed. A
 * mismatch disables the apply button and shows an error toast. The status view is made visible in
 * both cases.
 */
package app.listeners;

import android.app.Dialog;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSubscribeActivity;

import runtime.KotlinUtils;

public final class PromoCodeClickListener implements android.view.View.OnClickListener {
    public final databinding.PromoDialogBinding dialogBinding;

    public final GraffitiSubscribeActivity activity;

    public final android.app.Dialog dialog;

    public PromoCodeClickListener(databinding.PromoDialogBinding dialogBinding, GraffitiSubscribeActivity owner, android.app.Dialog dialog) {
        this.dialogBinding = dialogBinding;
        activity = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        int initialValue = GraffitiSubscribeActivity.INITIAL_VALUE;
        databinding.PromoDialogBinding dialogBindingParam = dialogBinding;
        KotlinUtils.checkNotNullParameter(dialogBindingParam, "$dialogBinding");
        GraffitiSubscribeActivity owner = activity;
        KotlinUtils.checkNotNullParameter(owner, "this$0");
        Dialog dialog = this.dialog;
        KotlinUtils.checkNotNullParameter(dialog, "$dialog");

        // The comparison is exact on the raw input text, with no trimming or case folding, so "abc
        // " does not match "abc".
        boolean isValid = KotlinUtils.areEqual(dialogBindingParam.promoCodeInput.getText().toString(), owner.promoCode);
        dialogBindingParam.statusView.setVisibility(android.view.View.VISIBLE);
        if (isValid) {
            dialog.dismiss();
            helpers.GraffitiPreferences grafitiPreferenceBilling = owner.GrafitiPreferenceBilling;
            // If the preferences field was never set, the code throws before any value is stored;
            // the field is checked again before the second write.
            if (grafitiPreferenceBilling == null) {
                KotlinUtils.throwUninitializedPropertyAccessException("GrafitiPreferenceBilling");
                throw null;
            }
            grafitiPreferenceBilling.setPremium(true);
            helpers.GraffitiPreferences grafitiPreferenceBilling2 = owner.GrafitiPreferenceBilling;
            if (grafitiPreferenceBilling2 != null) {
                grafitiPreferenceBilling2.setPremiumType(1);
                // Both preference writes finish before the toast and onBackPressed, so premium is
                // already stored when the screen is left.
                android.widget.Toast.makeText(owner, "Premium Activated Successfully", android.widget.Toast.LENGTH_SHORT).show();
                owner.onBackPressed();
            } else {
                KotlinUtils.throwUninitializedPropertyAccessException("GrafitiPreferenceBilling");
                throw null;
            }
        } else {
            dialogBindingParam.applyButton.setEnabled(false);
            android.widget.Toast.makeText(owner, "Enter valid promotion code", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
