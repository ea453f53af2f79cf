/*
 * Inflates the shortcut screen's layout with no parent and looks up all its views once in the
 * private constructor. Each view is kept in a public final field, so a binding always refers to
 * the views of its one inflation. The listeners reach these fields through the activity's
 * getBinding: the spinners are opened and closed as a group, the preview receives labels and
 * visibility, and the switch's checked state decides what is applied.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import app.views.ShortcutPreviewView;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.R;

/**
 * View binding of activity_shortcut: the toolbar, the preview, the toggle with its hint and help,
 * the four slot dropdowns in their layouts, the apply button and the ad space. The left slots hold
 * the top corners, the bottom slots the bottom corners.
 */
public final class GraffitiBinding {
    public final LinearLayout root;
    /**
     * Typed as the platform Toolbar, so the view with this id must be that class or the assignment
     * throws ClassCastException.
     */
    public final Toolbar hintPanel;
    public final LinearLayout digitalPanel;
    public final View analogPanel;
    public final View defaultPanel;
    public final View watchPanel;
    public final View extraPanel;
    public final View bottomHint;
    public final FrameLayout adContainer;
    public final View adPlaceholder;
    public final View adView;
    /**
     * Receives corner labels from the four item listeners and its visibility from the toggle
     * listener.
     */
    public final ShortcutPreviewView shortcutView;
    /**
     * Its checked state is read by the toggle listener to show or hide the shortcuts and by the
     * confirm handler, which passes it to toggleShortcut.
     */
    public final Switch toggleSwitch;
    public final Button helpButton;
    /**
     * Shown only while the switch is off.
     */
    public final TextView toggleHint;
    public final LinearLayout leftSlotA;
    public final LinearLayout leftSlotB;
    public final LinearLayout bottomSlotA;
    public final LinearLayout bottomSlotB;
    public final TextInputLayout topLeftLayout;
    /**
     * An AutoCompleteTextView used as a dropdown: the click listeners open one with showDropDown
     * and dismiss the other three, so a spinner field must stay of this type.
     */
    public final AutoCompleteTextView topLeftSpinner;
    public final TextInputLayout topRightLayout;
    public final AutoCompleteTextView topRightSpinner;
    public final TextInputLayout bottomLeftLayout;
    public final AutoCompleteTextView bottomLeftSpinner;
    public final TextInputLayout bottomRightLayout;
    public final AutoCompleteTextView bottomRightSpinner;
    public final Button applyButton;

    /**
     * Each lookup returns null for an id missing from the layout; that surfaces only when the
     * field is used.
     */
    private GraffitiBinding(LinearLayout root) {
        this.root = root;
        hintPanel = root.findViewById(R.id.hint_panel);
        digitalPanel = root.findViewById(R.id.digital_panel);
        analogPanel = root.findViewById(R.id.analog_panel);
        defaultPanel = root.findViewById(R.id.default_panel);
        watchPanel = root.findViewById(R.id.watch_panel);
        extraPanel = root.findViewById(R.id.extra_panel);
        bottomHint = root.findViewById(R.id.bottom_hint);
        adContainer = root.findViewById(R.id.ad_container);
        adPlaceholder = root.findViewById(R.id.ad_placeholder);
        adView = root.findViewById(R.id.ad_view);
        shortcutView = root.findViewById(R.id.shortcut_view);
        toggleSwitch = root.findViewById(R.id.toggle_switch);
        helpButton = root.findViewById(R.id.help_button);
        toggleHint = root.findViewById(R.id.toggle_hint);
        leftSlotA = root.findViewById(R.id.left_slot_a);
        leftSlotB = root.findViewById(R.id.left_slot_b);
        bottomSlotA = root.findViewById(R.id.bottom_slot_a);
        bottomSlotB = root.findViewById(R.id.bottom_slot_b);
        topLeftLayout = root.findViewById(R.id.top_left_layout);
        topLeftSpinner = root.findViewById(R.id.top_left_spinner);
        topRightLayout = root.findViewById(R.id.top_right_layout);
        topRightSpinner = root.findViewById(R.id.top_right_spinner);
        bottomLeftLayout = root.findViewById(R.id.bottom_left_layout);
        bottomLeftSpinner = root.findViewById(R.id.bottom_left_spinner);
        bottomRightLayout = root.findViewById(R.id.bottom_right_layout);
        bottomRightSpinner = root.findViewById(R.id.bottom_right_spinner);
        applyButton = root.findViewById(R.id.apply_button);
    }

    public static GraffitiBinding inflate(LayoutInflater inflater) {
        // The cast needs a LinearLayout root; any other root throws ClassCastException.
        return new GraffitiBinding((LinearLayout) inflater.inflate(R.layout.activity_shortcut, null, false));
    }
}
