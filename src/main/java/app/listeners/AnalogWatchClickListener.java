/*
 * Switches the watch-picker screen to its analog tab. It marks the analog tab selected and the
 * digital tab not, hides the digital options and the digital marker, and shows the analog marker.
 * It then restores the saved analog position, points the shared adapter at analogList, highlights
 * the saved entry, and stores the digital type as off. Last, it makes that entry's URL the
 * selected URL and previews it, all through fields of the owning activity.
 */
package app.listeners;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSelectWatchBGActivity;

import runtime.KotlinUtils;

public final class AnalogWatchClickListener implements android.view.View.OnClickListener {
    public final GraffitiSelectWatchBGActivity activity;

    public AnalogWatchClickListener(GraffitiSelectWatchBGActivity owner) {
        activity = owner;
    }

    @Override
    public final void onClick(android.view.View it) {
        int i = GraffitiSelectWatchBGActivity.INITIAL_VALUE;

        GraffitiSelectWatchBGActivity owner = activity;
        KotlinUtils.checkNotNullParameter(owner, "this$0");

        owner.getBinding().digitalTab.setSelected(false);
        owner.getBinding().analogTab.setSelected(true);
        owner.getBinding().digitalOptions.setVisibility(8);
        android.view.View view2 = owner.getBinding().selectdAnalog;
        KotlinUtils.checkNotNullExpressionValue(view2, "binding.selectdAnalog");
        view2.setVisibility(0);
        android.view.View view3 = owner.getBinding().selectdDigital;
        KotlinUtils.checkNotNullExpressionValue(view3, "binding.selectdDigital");
        view3.setVisibility(8);
        // The stored position indexes urlList, not analogList. A missing key gives 0, and a stored
        // position past the end of urlList makes the get calls below throw.
        owner.selectedAnalogIndex = owner.getPreferences().sharedPreferences.getInt("selected_analog_pos", 0);
        adapters.WatchAdapter watchAdapterB = owner.watchAdapter;
        KotlinUtils.checkNotNull(watchAdapterB);
        watchAdapterB.setItems(owner.analogList);
        adapters.WatchAdapter watchAdapterF = owner.watchAdapter;
        KotlinUtils.checkNotNull(watchAdapterF);
        watchAdapterF.setSelectedItem(owner.urlList.get(owner.selectedAnalogIndex));
        owner.getPreferences().putBoolean("watch_type_digital", false);
        String obj = owner.urlList.get(owner.selectedAnalogIndex);
        KotlinUtils.checkNotNullExpressionValue(obj, "urlList[selectedAnalogIndex]");
        owner.selectedUrl = obj;
        String str = owner.urlList.get(owner.selectedAnalogIndex);
        KotlinUtils.checkNotNullExpressionValue(str, "urlList[selectedAnalogIndex]");
        owner.loadPreview(str);
    }
}
