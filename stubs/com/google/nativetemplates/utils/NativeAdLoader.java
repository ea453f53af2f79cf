/* Stand-in for the native-ad template loader (ads): no ad is ever available, so the container stays empty. */
package com.google.nativetemplates.utils;

import android.app.Activity;
import android.widget.FrameLayout;

public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    public static void load(Activity activity, FrameLayout container) {
    }
}
