package syvatia.streetartwatchface.youngstergraffitiartonwatch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.util.TimeZone

/*
 * Handle time zone changes and update the mCalendar instance accordingly.
 */
internal class TimeZoneReceiver(private val engine: GraffitiWatchFace.Engine) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Re-read the default zone so the calendar follows the new one.
        engine.mCalendar.setTimeZone(TimeZone.getDefault())
        // Redraw so the time is shown in the new zone.
        engine.invalidate()
    }
}
