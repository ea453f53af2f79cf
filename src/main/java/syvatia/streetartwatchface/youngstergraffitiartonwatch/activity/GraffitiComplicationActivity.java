package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import android.widget.AutoCompleteTextView;

/* Placeholder until this screen is written: only what DropdownClickListener's case 0 reads. */
public class GraffitiComplicationActivity extends GraffitiBaseActivity {
    public static final int INITIAL_VALUE = 0;
    public String[] dropdownItems;

    public Dropdowns getBinding() {
        return null;
    }

    public static final class Dropdowns {
        public AutoCompleteTextView firstDropdown;
        public AutoCompleteTextView secondDropdown;
    }
}
