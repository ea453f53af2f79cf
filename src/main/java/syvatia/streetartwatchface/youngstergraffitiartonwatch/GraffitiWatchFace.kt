/*
 * A canvas watch face service whose Engine draws the time as HH:mm in white on black. When
 * shortcut_on is true, it also draws a label on each of the four corner areas. onSurfaceChanged
 * lays out the corner areas from the surface width, and onDraw and onTapCommand both read them
 * through corners(), which pairs each area with the app number stored for that corner. A phone
 * message rewrites shortcut_on and the four positions in the shared preferences, then redraws. A
 * time zone receiver is registered only while the face is visible, and provider info is requested
 * for two complication ids.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.support.wearable.complications.ProviderInfoRetriever
import android.support.wearable.watchface.CanvasWatchFaceService
import android.view.SurfaceHolder

import com.google.android.gms.wearable.MessageApi
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.common.api.GoogleApiClient

import syvatia.streetartwatchface.youngstergraffitiartonwatch.shortcut.GraffitiAppShortCut

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.Executor

/*
 * The watch face: the time and the four corner shortcuts. A tap in a corner starts that corner's
 * app; the phone's "toggleShort_<on>_<TL>_<TR>_<BL>_<BR>" message sets the corners and turns them on/off.
 */
class GraffitiWatchFace : CanvasWatchFaceService() {
    override fun onCreateEngine(): Engine = Engine()

    inner class Engine : CanvasWatchFaceService.Engine(), MessageApi.MessageListener {
        // One Calendar is reused for every frame: onDraw resets its time and onVisibilityChanged
        // resets its zone.
        val mCalendar: Calendar = Calendar.getInstance()
        private val shortCut = GraffitiAppShortCut(this@GraffitiWatchFace)
        // Read from the preferences on every use, so a value written by a message takes effect on
        // the next draw or tap. Defaults to true when never written.
        private val shortcutsOn: Boolean get() = shortCut.sharedPreferences.getBoolean("shortcut_on", true)
        private val timeZoneReceiver = TimeZoneReceiver(this)
        // Tracks registration so the receiver is registered and unregistered only once each.
        // Unregistering a receiver that is not registered throws.
        private var receiverRegistered = false
        private val client = GoogleApiClient.Builder(this@GraffitiWatchFace).addApi(Wearable.API).build()
        // The retriever's callbacks are run by an Executor that posts each one to the main thread.
        private val providerInfoRetriever = ProviderInfoRetriever(this@GraffitiWatchFace, Executor { Handler(Looper.getMainLooper()).post(it) })
        private val paint = Paint().apply { color = Color.WHITE; isAntiAlias = true; textAlign = Paint.Align.CENTER }

        override fun onCreate(holder: SurfaceHolder?) {
            super.onCreate(holder)
            // The listener added here is removed in onDestroy, so it lasts as long as the engine.
            Wearable.MessageApi.addListener(client, this)
            providerInfoRetriever.init()
            // Asks for the providers of complication ids 0 and 1 of this watch face;
            // ComplicationInfoCallback receives the results.
            providerInfoRetriever.retrieveProviderInfo(ComplicationInfoCallback(this@GraffitiWatchFace, this),
                ComponentName(this@GraffitiWatchFace, GraffitiWatchFace::class.java), *COMPLICATION_IDS)
        }

        override fun onDestroy() {
            Wearable.MessageApi.removeListener(client, this)
            // Pairs with the init call in onCreate.
            providerInfoRetriever.release()
            super.onDestroy()
        }

        override fun onSurfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            // A 50-by-50 area at 320 px wide, inset 22% from each edge.
            shortCut.mScale = width / 320F
            // The right and bottom areas subtract side, so a side-wide area ends at 78%. At 320 by
            // 320 the scale is 1 and side is 50, so TL starts at (70.4, 70.4) and TR at (199.6,
            // 70.4).
            val side = 50F * shortCut.mScale
            shortCut.mShortcutTLeft.setTouchAreaPositions(width * 0.22F, height * 0.22F, shortCut.mScale)
            shortCut.mShortcutTRight.setTouchAreaPositions(width * 0.78F - side, height * 0.22F, shortCut.mScale)
            shortCut.mShortcutBLeft.setTouchAreaPositions(width * 0.22F, height * 0.78F - side, shortCut.mScale)
            shortCut.mShortcutBRight.setTouchAreaPositions(width * 0.78F - side, height * 0.78F - side, shortCut.mScale)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Acts only when visibility differs from the registration state, so repeated calls
            // with the same value leave the receiver alone.
            if (visible != receiverRegistered) {
                if (visible) registerReceiver(timeZoneReceiver, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
                else unregisterReceiver(timeZoneReceiver)
                receiverRegistered = visible
            }
            if (visible) {
                // The zone may have changed while no receiver was registered.
                mCalendar.timeZone = TimeZone.getDefault()
                // Asks for a fresh onDraw with the corrected zone.
                invalidate()
            }
        }

        override fun onDraw(canvas: Canvas, bounds: Rect) {
            // The time is read from the system clock on each frame and shown in the calendar's
            // current zone.
            mCalendar.timeInMillis = System.currentTimeMillis()
            canvas.drawColor(Color.BLACK)
            paint.textSize = 60F * shortCut.mScale
            // %02d pads to two digits on the 24-hour clock, so 9:05 shows as 09:05. Align.CENTER
            // centres the text horizontally, and its baseline sits at the centre of bounds.
            canvas.drawText("%02d:%02d".format(mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE)),
                bounds.exactCenterX(), bounds.exactCenterY(), paint)
            // With shortcuts off, the corners are neither drawn nor tappable, matching the check
            // in onTapCommand.
            if (!shortcutsOn) return
            paint.textSize = 14F * shortCut.mScale
            for ((area, app) in corners()) {
                // Each label is centred on its touch area from mPX, mPY and half the area's width
                // and height; trim drops whitespace around the name.
                canvas.drawText(GraffitiAppShortCut.getShortCutType(app).trim(), area.mPX + area.mTAreaW / 2, area.mPY + area.mTAreaH / 2, paint)
            }
        }

        // Order is TL, TR, BL, BR. firstOrNull in onTapCommand takes the first area that contains
        // the tap, so where areas overlap the earlier corner wins.
        private fun corners() = listOf(shortCut.mShortcutTLeft to shortCut.topLeft, shortCut.mShortcutTRight to shortCut.topRight,
            shortCut.mShortcutBLeft to shortCut.bottomLeft, shortCut.mShortcutBRight to shortCut.bottomRight)

        override fun onTapCommand(tapType: Int, x: Int, y: Int, eventTime: Long) {
            // Only completed taps count, and touch-down and cancelled touches are ignored. All
            // taps are ignored while shortcuts are off.
            if (tapType != TAP_TYPE_TAP || !shortcutsOn) return
            // Edges count as inside, so a tap at x = mPX + mTAreaW still hits. app is null when no
            // area contains the tap.
            val app = corners().firstOrNull { (a, _) -> x >= a.mPX && x <= a.mPX + a.mTAreaW && y >= a.mPY && y <= a.mPY + a.mTAreaH }?.second
            // Numbers 1 to 10 map to a package and activity pair for executeShortcut. Any other
            // number, or null, returns without launching anything. For example, a corner storing 8
            // launches StopwatchActivity in the deskclock package.
            val (pkg, activity) = when (app) {
                1 -> "com.google.android.deskclock" to "com.google.android.deskclock.DeskClock"
                2 -> "com.google.android.wearable.app" to "com.google.android.clockwork.home.calendar.AgendaActivity"
                3 -> "com.google.android.wearable.app" to "com.google.android.clockwork.findphone.FindPhoneActivity"
                4 -> "com.google.android.clockwork.flashlight" to "com.google.android.clockwork.flashlight.FlashlightActivity"
                5 -> "com.google.android.apps.maps" to "com.google.android.maps.MapsActivity"
                6 -> "com.android.vending" to "com.google.android.finsky.activities.MainActivity"
                7 -> "com.google.android.apps.wearable.settings" to "com.google.android.clockwork.settings.SettingsActivity"
                8 -> "com.google.android.deskclock" to "com.google.android.deskclock.StopwatchActivity"
                9 -> "com.google.android.deskclock" to "com.google.android.deskclock.TimerActivity"
                10 -> "com.google.android.apps.translate" to "com.google.android.apps.translate.TranslateActivity"
                else -> return
            }
            shortCut.executeShortcut(pkg, activity)
        }

        override fun onMessageReceived(event: MessageEvent) {
            // The payload is read as UTF-8 and split on underscores, so toggleShort_true_1_2_3_4
            // gives toggleShort, true, 1, 2, 3, 4.
            val parts = String(event.data, Charsets.UTF_8).split("_")
            // Messages with any other first part are ignored.
            if (parts[0] != "toggleShort") return
            // toBoolean gives true only for "true" in any case, so other text turns shortcuts off.
            // A non-number part, or fewer than six parts, throws before apply runs, so nothing
            // from that message is written.
            shortCut.sharedPreferences.edit().putBoolean("shortcut_on", parts[1].toBoolean())
                .putInt("tl_position", parts[2].toInt()).putInt("tr_position", parts[3].toInt())
                .putInt("bl_position", parts[4].toInt()).putInt("br_position", parts[5].toInt()).apply()
            // Runs after apply, which updates the in-memory preferences at once, so anything it
            // reads from them already holds the new values.
            shortCut.getCurrentValue()
            // Redraws with the new corners and switch.
            invalidate()
        }
    }

    companion object {
        /* The two complications the phone's complication screen chooses for. */
        private val COMPLICATION_IDS = intArrayOf(0, 1)
    }
}
