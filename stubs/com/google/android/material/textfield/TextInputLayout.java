/* Stand-in for Material's TextInputLayout: a frame around a dropdown with an end icon that shows
 * and takes clicks (setEndIconOnClickListener only). */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TextInputLayout extends FrameLayout {
    public final TextView endIcon;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain TextView serves as end icon in this FrameLayout; Material's layout is a
        // LinearLayout with an image-button end icon.
        endIcon = new TextView(context);
        endIcon.setText("\u25BE");
        endIcon.setTextSize(22);
        endIcon.setPadding(24, 0, 24, 0);
        addView(endIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        endIcon.bringToFront();
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        endIcon.setOnClickListener(listener);
    }
}
