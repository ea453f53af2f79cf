/*
 * Callback for the watch check that only writes the activity's public fields. It sets
 * watchConnected to true when a connection is reported and copies the reported install state into
 * appInstalledOnWatch. It never sets watchConnected back to false.
 */
package app.listeners;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.GraffitiConnectionHelper;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiBaseActivity;

/** Keeps what verifyInstallation reports in the activity's watch flags. */
public final class WatchInstallListener implements GraffitiConnectionHelper.ButterflyOnWatchState {
    public final GraffitiBaseActivity activity;

    public WatchInstallListener(GraffitiBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void isWearConnected() {
        activity.watchConnected = true;
    }

    @Override
    public final void isWearAppInstalled(boolean installed) {
        activity.appInstalledOnWatch = installed;
    }
}
