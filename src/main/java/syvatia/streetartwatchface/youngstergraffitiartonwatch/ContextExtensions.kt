/*
 * Context extensions: log writes a debug line through Log.d, and toast hands off to
 * ToastUtils.showToast.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch

import android.content.Context
import android.util.Log
import utils.ToastUtils

/* The one form of the app's logging and toast helpers. */
fun Context.log(tag: String, message: String) {
    Log.d(tag, message)
}

fun Context.toast(message: String) {
    ToastUtils.showToast(this, message)
}
