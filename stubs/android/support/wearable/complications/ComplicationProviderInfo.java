/* Stand-in for the Wear support library's ComplicationProviderInfo (Wear OS support stand-in). */
package android.support.wearable.complications;

public final class ComplicationProviderInfo {
}
