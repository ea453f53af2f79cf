/*
 * Click handler for the bottom-left dropdown: it shows that popup and dismisses the other three so
 * only one list is open at a time. It then points the shared adapter at the activity's current
 * dropdownItems and redraws it.
 */
package app.listeners;

import android.view.View;

import adapters.DropdownAdapter;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;

/**
 * Opens the bottom-left dropdown with the full list and closes the other three. The dropdown and its
 * end icon share it.
 */
public final class BottomLeftClickListener implements View.OnClickListener {
    public final GraffitiShortcutActivity activity;

    public final DropdownAdapter adapter;

    public BottomLeftClickListener(GraffitiShortcutActivity activity, DropdownAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        activity.getBinding().bottomLeftSpinner.showDropDown();
        activity.getBinding().topLeftSpinner.dismissDropDown();
        activity.getBinding().topRightSpinner.dismissDropDown();
        activity.getBinding().bottomRightSpinner.dismissDropDown();

        // Re-read on every open, so names the activity changed since the last open appear in the
        // list.
        adapter.items = activity.dropdownItems;
        adapter.notifyDataSetChanged();
    }
}
