package app.listeners;

import android.view.MenuInflater;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.R;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSelectWatchBGActivity;

import menupopup.BaseMenuPopup;
import runtime.KotlinUtils;
import theming.ThemedContext;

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
        if (context != null) {
            ThemedContext themeWrapper = new ThemedContext(context, R.style.PopupMenu);
            androidx.appcompat.view.menu.f_2 menuBuilder = new androidx.appcompat.view.menu.f_2(themeWrapper);
            new MenuInflater(themeWrapper).inflate(R.menu.menu_more, menuBuilder);
            androidx.appcompat.view.menu.i_2 popup = new androidx.appcompat.view.menu.i_2(R.attr.popupMenuStyle, 0, themeWrapper, it, menuBuilder, false);
            popup.h = true;
            BaseMenuPopup menuPresenter = popup.j;
            if (menuPresenter != null) {
                menuPresenter.setForceShowIcon(true);
            }
            menuBuilder.e = new MoreMenuCallback(owner);
            // Showing the popup needs an anchor view
            if (!popup.b()) {
                if (popup.f != null) {
                    popup.d(0, 0, false, false);
                } else {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
            }
        } else {
            KotlinUtils.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }
}
