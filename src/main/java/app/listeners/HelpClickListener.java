/*
 * Help button handler for the shortcut screen: each tap builds a new dialog through
 * DialogHelper.show with a fixed title, the usage text and an OK label, handing it an
 * IdleDialogCallback; nothing on the activity is read or changed.
 */
package app.listeners;

import android.view.View;

import helpers.DialogHelper;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.IdleDialogCallback;

/** Shows how the shortcut screen is used. */
public final class HelpClickListener implements View.OnClickListener {
    public final GraffitiShortcutActivity activity;

    public HelpClickListener(GraffitiShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper.show(activity, "Shortcuts", "Choose an app for each corner and turn Shortcuts on, then tap APPLY to send them to your watch. On the watch, tap a corner to open its app.", "OK", "", false, new IdleDialogCallback());
    }
}
