/*
 * Records a top-right pick on the shortcut activity. The list position goes to topRightPos, and
 * the name getShortcutName gives for that position labels the preview's top-right corner. Both
 * change flags are then raised; nothing here clears them, and nothing is sent to the watch until
 * the change is applied.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import adapters.DropdownAdapter;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;

/**
 * A choice in the top-right dropdown: the slot takes its position and the preview its label, and
 * the screen has changes to apply. The dropdown shows the chosen name itself, so neither the
 * adapter nor mode (1, the shortcut screen) is read.
 */
public final class TopRightItemListener implements AdapterView.OnItemClickListener {
    public final GraffitiShortcutActivity activity;

    public TopRightItemListener(GraffitiShortcutActivity activity, DropdownAdapter adapter, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.topRightPos = position;
        activity.getBinding().shortcutView.setTopRight(activity.getShortcutName(position));
        activity.shortcutsChanged = true;
        activity.hasUnsavedChanges = true;
    }
}
