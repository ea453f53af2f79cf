/*
 * Records a bottom-left pick on the shortcut activity. The list position goes to bottomLeftPos,
 * and the name getShortcutName gives for that position labels the preview's bottom-left corner.
 * Both change flags are then raised; nothing here clears them, and nothing is sent to the watch
 * until the change is applied.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import adapters.DropdownAdapter;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;

/**
 * A choice in the bottom-left dropdown: the slot takes its position and the preview its label, and
 * the screen has changes to apply. The dropdown shows the chosen name itself, so the adapter
 * is not read.
 */
public final class BottomLeftItemListener implements AdapterView.OnItemClickListener {
    public final GraffitiShortcutActivity activity;

    public BottomLeftItemListener(GraffitiShortcutActivity activity, DropdownAdapter adapter) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.bottomLeftPos = position;
        activity.getBinding().shortcutView.setBottomLeft(activity.getShortcutName(position));
        activity.shortcutsChanged = true;
        activity.hasUnsavedChanges = true;
    }
}
