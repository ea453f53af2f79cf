/*
 * Inflates the complication layout with no parent and looks up its two dropdowns, their wrapping
 * layouts, the checkbox and the apply button once, keeping them in final fields. The constructor
 * is private, so inflate is the only way in, and the caller sets root as its content.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.R;

/**
 * View binding of activity_complication: the two complication dropdowns in their layouts, the
 * checkbox and the apply button.
 */
public final class ComplicationBinding {
    public final LinearLayout root;
    public final TextInputLayout firstLayout;
    public final AutoCompleteTextView firstDropdown;
    public final TextInputLayout secondLayout;
    public final AutoCompleteTextView secondDropdown;
    public final CheckBox confirmCheckbox;
    public final Button applyButton;

    private ComplicationBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id absent from the layout, so a renamed id shows up
        // later as a NullPointerException where the field is used, not here.
        firstLayout = root.findViewById(R.id.first_layout);
        firstDropdown = root.findViewById(R.id.first_dropdown);
        secondLayout = root.findViewById(R.id.second_layout);
        secondDropdown = root.findViewById(R.id.second_dropdown);
        confirmCheckbox = root.findViewById(R.id.confirm_checkbox);
        applyButton = root.findViewById(R.id.apply_button);
    }

    public static ComplicationBinding inflate(LayoutInflater inflater) {
        // The cast needs a LinearLayout root; any other root throws ClassCastException.
        return new ComplicationBinding((LinearLayout) inflater.inflate(R.layout.activity_complication, null, false));
    }
}
