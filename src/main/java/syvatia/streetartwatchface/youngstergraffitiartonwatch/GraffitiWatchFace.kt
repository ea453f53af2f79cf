package syvatia.streetartwatchface.youngstergraffitiartonwatch

import android.support.wearable.watchface.CanvasWatchFaceService
import java.util.Calendar

/* The watch face service (skeleton). */
class GraffitiWatchFace : CanvasWatchFaceService() {
    override fun onCreateEngine(): Engine = Engine()

    inner class Engine : CanvasWatchFaceService.Engine() {
        val mCalendar: Calendar = Calendar.getInstance()
    }
}
