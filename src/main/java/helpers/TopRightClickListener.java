/*
 * A click listener for the shortcut screen. It opens the top-right dropdown and closes the other
 * three corners' dropdowns, so only one list is open. It then points the shared adapter at the
 * activity's dropdownItems and refreshes it.
 */
package helpers;

import android.view.View;

import adapters.DropdownAdapter;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;

/**
 * Opens the top-right dropdown with the full list and closes the other three. The dropdown and its
 * end icon share it. mode is the shortcut screen's 1, as in DropdownClickListener.
 */
public final class TopRightClickListener implements View.OnClickListener {
    public final GraffitiShortcutActivity activity;

    public final DropdownAdapter adapter;

    public TopRightClickListener(GraffitiShortcutActivity activity, int mode, DropdownAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        activity.getBinding().topRightSpinner.showDropDown();
        activity.getBinding().topLeftSpinner.dismissDropDown();
        activity.getBinding().bottomLeftSpinner.dismissDropDown();
        activity.getBinding().bottomRightSpinner.dismissDropDown();

        // Assigning items alone does not redraw the list. notifyDataSetChanged makes the open
        // dropdown rebind its rows from the new array.
        adapter.items = activity.dropdownItems;
        adapter.notifyDataSetChanged();
    }
}
