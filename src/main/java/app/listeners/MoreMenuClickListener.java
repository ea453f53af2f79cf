/*
 * Shows the More popup menu anchored to the clicked view. The menu is styled by wrapping the
 * activity's context in the PopupMenu theme, filled from the menu_more resource, and its item
 * clicks go to a MoreMenuCallback for the same activity.
 */
package app.listeners;

import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.widget.PopupMenu;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.R;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSelectWatchBGActivity;

import runtime.KotlinUtils;

public final class MoreMenuClickListener implements android.view.View.OnClickListener {
    public final GraffitiSelectWatchBGActivity activity;

    public MoreMenuClickListener(GraffitiSelectWatchBGActivity owner) {
        activity = owner;
    }

    @Override
    public final void onClick(android.view.View it) {
        GraffitiSelectWatchBGActivity owner = this.activity;
        int i = GraffitiSelectWatchBGActivity.INITIAL_VALUE;
        KotlinUtils.checkNotNullParameter(owner, "this$0");
        KotlinUtils.checkNotNullExpressionValue(it, "it");

        GraffitiSelectWatchBGActivity context = owner.context;
        // If the activity's context field has not been set, the click ends in the
        // uninitialized-property exception instead of showing a menu.
        if (context != null) {
            // The popup and its inflater share the same themed wrapper, so the menu is built in
            // the PopupMenu style.
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, R.style.PopupMenu);
            PopupMenu popup = new PopupMenu(themeWrapper, it);
            new MenuInflater(themeWrapper).inflate(R.menu.menu_more, popup.getMenu());
            popup.setOnMenuItemClickListener(new MoreMenuCallback(owner));
            // Showing the popup needs an anchor view
            popup.show();
        } else {
            KotlinUtils.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }
}
