/*
 * Shows a screen whose button asks the paired phone to open this app's Play Store page. Each time
 * the activity resumes, GraffitiConnectionHelper connects. On success, the helper checks the
 * installation state, which sets the button label and the connected flag. The click handler reads
 * that flag when the button is pressed, so a click before a successful connection only shows a
 * toast.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.wearable.intent.RemoteIntent
import com.google.android.wearable.playstore.PlayStoreAvailability

class GraffitiMainActivity : Activity() {
    var installBtn: LinearLayout? = null
    var installationHelper: GraffitiConnectionHelper? = null
    /**
     * Starts false, becomes true only when the helper calls isWearConnected, and goes back to
     * false in failed(); it is read at click time.
     */
    var isWatchConnect = false
    var textInstall: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        installBtn = findViewById(R.id.lin_open)
        textInstall = findViewById(R.id.txt_open)
        // The helper must exist before onResume runs, because both onResume and the click handler
        // dereference it with !!.
        installationHelper = GraffitiConnectionHelper(this)
        val textView = findViewById<TextView>(R.id.mytext)
        textView?.setSelected(true)
        installBtn!!.setOnClickListener {
            if (isWatchConnect==false) {
                toast("Watch not connected")
            } else {
                val helper = installationHelper!!
                val context = helper.context
                context.log("app", "openPlayStoreOnPhone")
                val marketUri = "market://details?id=" + context.packageName
                // Ask the paired phone to open this app's store page, if its Play Store is reachable
                when (PlayStoreAvailability.getPlayStoreAvailabilityOnPhone(context)) {
                    // The unknown and unavailable cases only write a log entry, so the user gets
                    // no feedback from a click in those states.
                    PlayStoreAvailability.PLAY_STORE_ON_PHONE_ERROR_UNKNOWN ->
                        context.log("app", "PLAY_STORE_ON_PHONE_ERROR_UNKNOWN")
                    PlayStoreAvailability.PLAY_STORE_ON_PHONE_AVAILABLE -> {
                        context.log("app", "PLAY_STORE_ON_PHONE_AVAILABLE")
                        val intent = Intent(Intent.ACTION_VIEW)
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                            .setData(Uri.parse(marketUri))
                        // The helper's result receiver is handed the outcome of the remote launch
                        // on the phone.
                        RemoteIntent.startRemoteActivity(context, intent, helper.mResultReceiver)
                    }
                    PlayStoreAvailability.PLAY_STORE_ON_PHONE_UNAVAILABLE ->
                        context.log("app", "PLAY_STORE_ON_PHONE_UNAVAILABLE")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new callback is built and connect is called on every resume, so returning to the
        // activity refreshes both the label and the connected flag.
        val dataCallback: GraffitiConnectionHelper.Callback =
            object : GraffitiConnectionHelper.Callback {
                override fun success() {
                    installationHelper!!.verifyInstallation(object :
                        GraffitiConnectionHelper.ButterflyOnWatchState {
                        override fun isWearAppInstalled(isAppInstalled: Boolean) {
                            // The label is Open on Phone when the app is reported installed and
                            // Install on Phone otherwise.
                            if (isAppInstalled) {
                                textInstall!!.text = "Open on Phone"
                            } else {
                                textInstall!!.text = "Install on Phone"
                            }
                        }

                        override fun isWearConnected() {
                            isWatchConnect = true
                        }
                    })
                }

                override fun failed() {
                    // Clearing the flag here makes later clicks show the toast rather than try to
                    // reach the phone.
                    isWatchConnect = false
                }
            }
        installationHelper!!.connect(dataCallback)
    }
}
