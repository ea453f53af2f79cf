/*
 * Handles the apply click on the complication screen. Premium users get a wear-helper connection
 * with an ApplyCallback, plus a confirmApply run posted 500 ms later on the clicked view. Other
 * users are flagged as having opened the subscription screen and are sent to it.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiComplicationActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSubscribeActivity;

import runtime.KotlinUtils;

public final class ComplicationClickListener implements View.OnClickListener {
    public final GraffitiComplicationActivity activity;

    public ComplicationClickListener(GraffitiComplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int i = GraffitiComplicationActivity.INITIAL_VALUE;
        GraffitiComplicationActivity owner = activity;
        KotlinUtils.checkNotNullParameter(owner, "this$0");
        Log.e("My_Complication", "111---: ");

        if (owner.getPreferences().isPremium()) {
            owner.getWearHelper().connect(new GraffitiComplicationActivity.ApplyCallback(owner));
            // The confirm step is queued on the view rather than chained to the callback, so it
            // runs after 500 ms whatever the connection has done by then.
            it.postDelayed(owner::confirmApply, 500L);
        } else {
            owner.isSubscriptionOpened = true;
            owner.startActivity(new Intent(owner, GraffitiSubscribeActivity.class));
        }
    }
}
