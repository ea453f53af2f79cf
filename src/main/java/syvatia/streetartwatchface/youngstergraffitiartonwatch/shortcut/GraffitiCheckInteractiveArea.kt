package syvatia.streetartwatchface.youngstergraffitiartonwatch.shortcut

import syvatia.streetartwatchface.youngstergraffitiartonwatch.GraffitiWatchFace

/**
 * Holds one shortcut slot's touch rectangle; setTouchAreaPositions stores the origin and sets
 * width and height to 50 times scale, for example 100 by 100 at scale 2.
 */
class GraffitiCheckInteractiveArea (context: GraffitiWatchFace, val mKeyValue: String) {
    var mPX: Float = 0F
    var mPY: Float = 0F
    var mTAreaW: Float = 0F
    var mTAreaH: Float = 0F
    val mTPosX: Float = -1F
    val mTPosY: Float = -1F

    fun setTouchAreaPositions(posX:Float, posY:Float, scale:Float){
        mPX = posX
        mPY = posY
        mTAreaW = (50F * scale)
        mTAreaH = (50F * scale)
    }
}
