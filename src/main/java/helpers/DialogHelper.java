/*
 * Builds a message dialog with AlertDialog.Builder and shows it at once. The negative button is
 * wired to onCancel and, when asked for, the positive button to onConfirm. The returned dialog is
 * already on screen.
 */
package helpers;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message dialog with one or two buttons: the first calls onCancel, the second, shown only when
 * showSecond is set, calls onConfirm.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    public static AlertDialog show(Context context, String title, String message, String firstText, String secondText, boolean showSecond, DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(firstText, (dialog, which) -> callback.onCancel());
        // With showSecond false, secondText goes unused and this dialog offers no way to reach
        // onConfirm.
        if (showSecond) {
            builder.setPositiveButton(secondText, (dialog, which) -> callback.onConfirm());
        }
        return builder.show();
    }
}
