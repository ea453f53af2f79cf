/*
 * A static helper with a private constructor; each call makes and shows a new LENGTH_SHORT toast.
 */
package utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast with the given text.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
