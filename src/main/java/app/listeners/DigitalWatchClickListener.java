/*
 * Handles the digital tab the same way the analog click handles its own. It selects the digital
 * tab, shows the digital options and the digital marker, hides the analog marker, and restores the
 * saved digital position. The shared adapter gets digitalList, the saved entry is highlighted, and
 * the digital flag is stored as true. That entry's URL becomes the selected URL and is previewed.
 */
package app.listeners;

import android.view.View;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSelectWatchBGActivity;

import runtime.KotlinUtils;

public final class DigitalWatchClickListener implements View.OnClickListener {
    public final GraffitiSelectWatchBGActivity activity;

    public DigitalWatchClickListener(GraffitiSelectWatchBGActivity owner) {
        activity = owner;
    }

    @Override
    public final void onClick(View it) {
        int i = GraffitiSelectWatchBGActivity.INITIAL_VALUE;
        GraffitiSelectWatchBGActivity owner = activity;
        KotlinUtils.checkNotNullParameter(owner, "this$0");

        owner.getBinding().digitalTab.setSelected(true);
        owner.getBinding().analogTab.setSelected(false);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE.
        owner.getBinding().digitalOptions.setVisibility(0);
        View view2 = owner.getBinding().selectdAnalog;
        KotlinUtils.checkNotNullExpressionValue(view2, "binding.selectdAnalog");
        view2.setVisibility(8);
        View view3 = owner.getBinding().selectdDigital;
        KotlinUtils.checkNotNullExpressionValue(view3, "binding.selectdDigital");
        view3.setVisibility(0);
        // The saved position indexes digitalMainList while the adapter shows digitalList. A
        // missing key gives 0, and a position past the end of digitalMainList makes the three get
        // calls below throw.
        owner.digitalSelectedIndex = owner.getPreferences().sharedPreferences.getInt("selected_digital_pos", 0);

        adapters.WatchAdapter watchAdapterB = owner.watchAdapter;
        KotlinUtils.checkNotNull(watchAdapterB);
        watchAdapterB.setItems(owner.digitalList);
        adapters.WatchAdapter watchAdapterF = owner.watchAdapter;
        KotlinUtils.checkNotNull(watchAdapterF);
        watchAdapterF.setSelectedItem(owner.digitalMainList.get(owner.digitalSelectedIndex));
        owner.getPreferences().putBoolean("watch_type_digital", true);
        String obj = owner.digitalMainList.get(owner.digitalSelectedIndex);
        KotlinUtils.checkNotNullExpressionValue(obj, "digitalMainList[digitalSelectedIndex]");
        owner.selectedUrl = obj;
        String str = owner.digitalMainList.get(owner.digitalSelectedIndex);
        KotlinUtils.checkNotNullExpressionValue(str, "digitalMainList[digitalSelectedIndex]");
        owner.loadPreview(str);
    }
}
