/*
 * Draws a dark oval face with four small white corner labels, all built in code rather than from a
 * layout. The constructor sets the background and padding before adding the labels, so gravity
 * places each one inside the inset. Each corner has its own setter, while visibility is always
 * switched for all four together.
 */
package app.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small picture of the watch with the label of each corner's shortcut; the labels show only
 * while the shortcuts are on.
 */
public final class ShortcutPreviewView extends FrameLayout {
    private final TextView topLeft;
    private final TextView topRight;
    private final TextView bottomLeft;
    private final TextView bottomRight;

    public ShortcutPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable face = new GradientDrawable();
        face.setShape(GradientDrawable.OVAL);
        face.setColor(0xFF212121);
        setBackground(face);
        // 36 dp in pixels, e.g. 108 at density 3; the padding keeps the corner labels in from the
        // frame's edges.
        int inset = (int) (36 * getResources().getDisplayMetrics().density);
        setPadding(inset, inset, inset, inset);
        topLeft = label(Gravity.TOP | Gravity.START);
        topRight = label(Gravity.TOP | Gravity.END);
        bottomLeft = label(Gravity.BOTTOM | Gravity.START);
        bottomRight = label(Gravity.BOTTOM | Gravity.END);
    }

    private TextView label(int gravity) {
        TextView label = new TextView(getContext());
        label.setTextColor(0xFFFFFFFF);
        label.setTextSize(11);
        // The gravity in these FrameLayout params pins each label to one corner of the padded
        // area; all four are direct children of this frame.
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return label;
    }

    public void setTopLeft(String name) {
        // Surrounding spaces are trimmed; a null name throws a NullPointerException.
        topLeft.setText(name.trim());
    }

    public void setTopRight(String name) {
        topRight.setText(name.trim());
    }

    public void setBottomLeft(String name) {
        bottomLeft.setText(name.trim());
    }

    public void setBottomRight(String name) {
        bottomRight.setText(name.trim());
    }

    public void setShortCutVisible(boolean visible) {
        // INVISIBLE hides the labels but keeps their text, so turning the shortcuts back on shows
        // the last names without setting them again.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        topLeft.setVisibility(visibility);
        topRight.setVisibility(visibility);
        bottomLeft.setVisibility(visibility);
        bottomRight.setVisibility(visibility);
    }

    /** The toggle's state: on shows the labels, off hides them. */
    public void setToggleState(boolean on) {
        setShortCutVisible(on);
    }
}
