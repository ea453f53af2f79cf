/*
 * Gates the shortcuts switch on the purchase state kept in the activity's prefs. Without a
 * purchase it only flags a recheck and opens the subscribe screen. With one it mirrors the switch
 * into the hint and preview and marks the shortcuts as changed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import databinding.GraffitiBinding;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSubscribeActivity;

/**
 * The shortcuts toggle. Without a purchase it opens the subscribe screen, and onResume then sets
 * the toggle from the purchase state. With one it shows or hides the shortcuts, a change to apply.
 */
public final class ShortcutToggleListener implements View.OnClickListener {
    public final GraffitiShortcutActivity activity;

    public ShortcutToggleListener(GraffitiShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.getPrefs().isPurchased()) {
            // Set before leaving so the activity, on return, knows to re-read the purchase,
            // because the switch has already flipped from this tap.
            activity.shouldRecheckShortcut = true;
            activity.startActivity(new Intent(activity, GraffitiSubscribeActivity.class));
            return;
        }
        GraffitiBinding binding = activity.getBinding();
        // Already reflects this tap, since a switch flips its checked state before its click
        // listener runs.
        boolean on = binding.toggleSwitch.isChecked();
        // The hint shows only while the shortcuts are off.
        binding.toggleHint.setVisibility(on ? View.GONE : View.VISIBLE);
        binding.shortcutView.setShortCutVisible(on);
        activity.shortcutsChanged = true;
        activity.hasUnsavedChanges = true;
    }
}
