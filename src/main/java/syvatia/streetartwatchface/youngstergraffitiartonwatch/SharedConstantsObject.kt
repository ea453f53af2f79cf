/*
 * Holds the capability name string, which the phone and watch apps must spell identically.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch

/* Names shared by the phone and watch apps; res/values/wear.xml declares the capability. */
object SharedConstantsObject {
    const val VALUE_TRANSCRIPTION_CAPABILITY_NAME = "graffiti_watch_face_app"
}
