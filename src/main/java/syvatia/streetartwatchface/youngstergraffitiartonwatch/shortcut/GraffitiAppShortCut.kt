/*
 * Manages four corner shortcut slots for the watch face. Each slot has a touch area, registered in
 * mInteractiveAreas under its key, and an app number loaded from shared preferences.
 * getShortCutType turns an app number into a display label. executeShortcut launches an app by
 * package and activity class name and shows a toast if the launch fails.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.shortcut

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import syvatia.streetartwatchface.youngstergraffitiartonwatch.GraffitiWatchFace
import syvatia.streetartwatchface.youngstergraffitiartonwatch.R
import syvatia.streetartwatchface.youngstergraffitiartonwatch.toast

import java.util.HashMap

class GraffitiAppShortCut(context: GraffitiWatchFace) {
    var mIsRound: Boolean = false
    var mScale: Float = 0F
    var mType: Int = 0

    val mShortcutTLeft: GraffitiCheckInteractiveArea = GraffitiCheckInteractiveArea(context, "SHORTCUT_TLEFT")
    val mShortcutTRight: GraffitiCheckInteractiveArea = GraffitiCheckInteractiveArea(context, "SHORTCUT_TRIGHT")
    val mShortcutBLeft: GraffitiCheckInteractiveArea = GraffitiCheckInteractiveArea(context, "SHORTCUT_BLEFT")
    val mShortcutBRight: GraffitiCheckInteractiveArea = GraffitiCheckInteractiveArea(context, "SHORTCUT_BRIGHT")

    val mInteractiveAreas = HashMap<String,GraffitiCheckInteractiveArea>()

    val context: Context = context

    /**
     * The preferences file is named after the app_name string resource and opened in private mode.
     */
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE)

    /**
     * These defaults are replaced in init by getCurrentValue, which uses the same numbers as
     * fallbacks.
     */
    var topLeft: Int = 1
    var topRight: Int = 2
    var bottomLeft: Int = 3
    var bottomRight: Int = 4

    companion object{
        @JvmStatic
        fun getShortCutType(app:Int): String{
            return when(app){
                1 -> "     ALARM"
                2 -> "   CALENDAR"
                3 -> " FIND.PHONE"
                5 -> "     G.MAPS"
                6 -> "     G.PLAY"
                7 -> "   SETTINGS"
                8 -> "  STOPWATCH"
                9 -> "     TIMER"
                10 -> " TRANSLATE"
                4 -> "     FLASH"
                else -> ""
            }
        }
    }

    init {
        sharedPreferences.edit()
        getCurrentValue()

        // Each entry is keyed by the area's mKeyValue, for example "SHORTCUT_BLEFT" maps to
        // mShortcutBLeft.
        mInteractiveAreas[mShortcutBLeft.mKeyValue] = mShortcutBLeft
        mInteractiveAreas[mShortcutBRight.mKeyValue] = mShortcutBRight
        mInteractiveAreas[mShortcutTRight.mKeyValue] = mShortcutTRight
        mInteractiveAreas[mShortcutTLeft.mKeyValue] = mShortcutTLeft
    }

    /**
     * Builds an explicit ACTION_MAIN intent for the given component; any exception from
     * startActivity, such as ActivityNotFoundException, leaves isIntentSafe false and triggers the
     * toast.
     */
    fun executeShortcut(comBase: String, comFull: String) {
        val packageName = comBase
        val launchActivity = comFull
        val launch = Intent()
        launch.action = Intent.ACTION_MAIN
        launch.component = ComponentName(packageName, launchActivity)
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var isIntentSafe = false
        try {
            context.startActivity(launch)
            isIntentSafe = true
        } catch (e: Exception) {
        }
        if(!isIntentSafe)
            context.toast("app not installed")
    }

    /**
     * Reads each corner's saved app number, falling back to 1 to 4 when no value has been stored.
     */
    fun getCurrentValue(){
        topLeft = sharedPreferences.getInt("tl_position",1)
        topRight = sharedPreferences.getInt("tr_position",2)
        bottomLeft = sharedPreferences.getInt("bl_position",3)
        bottomRight = sharedPreferences.getInt("br_position",4)
    }

}
