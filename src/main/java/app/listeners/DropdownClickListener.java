/*
 * Opens dropdowns on one of two screens, chosen by the mode given at construction, and refills a
 * shared DropdownAdapter with that screen's dropdownItems. Mode 0 treats the activity as the
 * complication screen: it closes the first dropdown and opens the second. Any other mode treats it
 * as the shortcut screen: it opens the top-left spinner and closes the other three.
 */
package app.listeners;

import android.view.View;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiBaseActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiComplicationActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;

import runtime.KotlinUtils;

public final class DropdownClickListener implements View.OnClickListener {
    public final GraffitiBaseActivity activity;

    public final adapters.DropdownAdapter adapter;

    public final int mode;

    /**
     * The activity must match the mode. Mode 0 needs a GraffitiComplicationActivity and every
     * other value needs a GraffitiShortcutActivity, or the cast in onClick throws
     * ClassCastException.
     */
    public DropdownClickListener(GraffitiBaseActivity activity, adapters.DropdownAdapter adapter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        adapters.DropdownAdapter adapter = this.adapter;
        GraffitiBaseActivity baseActivity = this.activity;

        switch (i) {
            case 0:
                GraffitiComplicationActivity complicationActivity = (GraffitiComplicationActivity) baseActivity;
                int i2 = GraffitiComplicationActivity.INITIAL_VALUE;
                KotlinUtils.checkNotNullParameter(complicationActivity, "this$0");
                KotlinUtils.checkNotNullParameter(adapter, "$adapter");

                complicationActivity.getBinding().firstDropdown.dismissDropDown();
                complicationActivity.getBinding().secondDropdown.showDropDown();

                // Assigning items does not redraw the list; notifyDataSetChanged makes the
                // adapter's views reflect the new items.
                adapter.items = complicationActivity.dropdownItems;
                adapter.notifyDataSetChanged();
                break;
            default:
                GraffitiShortcutActivity shortcutActivity = (GraffitiShortcutActivity) baseActivity;
                int i3 = GraffitiShortcutActivity.INITIAL_VALUE;
                KotlinUtils.checkNotNullParameter(shortcutActivity, "this$0");
                KotlinUtils.checkNotNullParameter(adapter, "$adapter");

                shortcutActivity.getBinding().topLeftSpinner.showDropDown();
                shortcutActivity.getBinding().topRightSpinner.dismissDropDown();
                shortcutActivity.getBinding().bottomLeftSpinner.dismissDropDown();
                shortcutActivity.getBinding().bottomRightSpinner.dismissDropDown();

                // Same refresh as mode 0, using the shortcut screen's items.
                adapter.items = shortcutActivity.dropdownItems;
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
