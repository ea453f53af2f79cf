/*
 * Returns the tapped watch face to the calling screen. The result intent carries its position and
 * the matching entry of watchFacePaths. It is set with result code -1 (Activity.RESULT_OK), and
 * the activity then finishes.
 */
package app.listeners;

import android.content.Intent;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSeeAllWatchFacesActivity;

public final class WatchFacePickListener implements adapters.WatchAdapter.OnItemClickListener {
    public final GraffitiSeeAllWatchFacesActivity activity;

    public WatchFacePickListener(GraffitiSeeAllWatchFacesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("position", position);
        resultIntent.putExtra("path", activity.watchFacePaths.get(position));
        activity.setResult(-1, resultIntent);
        activity.finish();
    }
}
