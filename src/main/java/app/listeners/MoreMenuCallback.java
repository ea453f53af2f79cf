/*
 * Routes the chooser's popup menu by item id. Shortcuts starts the shortcut screen with the
 * selected URL and index, and complications starts its screen with no extras. See-all starts for a
 * result under SEE_ALL_REQUEST, so the chooser gets a callback when it returns. Unknown ids return
 * false, leaving them unhandled for the menu.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.R;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiComplicationActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSeeAllWatchFacesActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSelectWatchBGActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;

/** The chooser's more menu: opens the shortcuts of the chosen face, the complications or see-all. */
public final class MoreMenuCallback implements PopupMenu.OnMenuItemClickListener {
    public final GraffitiSelectWatchBGActivity activity;

    public MoreMenuCallback(GraffitiSelectWatchBGActivity owner) {
        activity = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_shortcuts) {
            Intent intent = new Intent(activity, GraffitiShortcutActivity.class);
            intent.putExtra("selected_url_list", activity.selectedUrl);
            // The index follows the visible tab: digitalSelectedIndex while the digital tab is
            // selected, else selectedAnalogIndex, so the shortcut screen gets a position within
            // the kind being shown.
            intent.putExtra("selected_pos", activity.getBinding().digitalTab.isSelected()
                    ? activity.digitalSelectedIndex : activity.selectedAnalogIndex);
            activity.startActivity(intent);
        } else if (id == R.id.menu_complications) {
            activity.startActivity(new Intent(activity, GraffitiComplicationActivity.class));
        } else if (id == R.id.menu_see_all) {
            activity.startActivityForResult(new Intent(activity, GraffitiSeeAllWatchFacesActivity.class),
                    GraffitiSelectWatchBGActivity.SEE_ALL_REQUEST);
        } else {
            return false;
        }
        return true;
    }
}
