/*
 * Drives the complication settings screen under Robolectric and checks both outcomes of the apply
 * button. For a paid user, the dropdown and checkbox picks pass through a confirmation dialog and
 * become one message on the Wearable message API. Those picks then come back when a fresh screen
 * is opened. An unpaid user is sent to the subscribe screen, and a paid user with no node gets an
 * alert instead. The received list, the static node list and the listener registration are shared
 * with the Wearable classes and are reset after each test.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import helpers.GraffitiPreferences;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiComplicationActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSubscribeActivity;

@RunWith(RobolectricTestRunner.class)
public class ComplicationTest {
    /**
     * Holds one entry per delivered message: the path, a space, then the payload text. A whole run
     * can then be compared as one list string.
     */
    private final List<String> received = new ArrayList<>();
    private final MessageApi.MessageListener listener = event -> received.add(event.getPath() + " " + new String(event.getData()));

    @After
    public void clear() {
        // The node list is static, so a node left here would make the next test's screen see a
        // watch.
        Wearable.connectedNodes.clear();
        Wearable.MessageApi.removeListener(null, listener);
    }

    /**
     * Premium is written after setup, so the screen must read it only when apply is pressed. Both
     * tests rely on that.
     */
    private GraffitiComplicationActivity open(boolean paid) {
        GraffitiComplicationActivity activity = Robolectric.buildActivity(GraffitiComplicationActivity.class).setup().get();
        new GraffitiPreferences(activity).setPremium(paid);
        return activity;
    }

    /**
     * Clicks apply, then runs the main looper for simulated seconds so that dialogs and sends
     * posted by the click happen before any assertion.
     */
    private static void apply(GraffitiComplicationActivity activity) throws InterruptedException {
        activity.getBinding().applyButton.performClick();
        Launch.settle();
    }

    @Test
    public void confirmSendsAndSavesChoices() throws Exception {
        Wearable.connectedNodes.add(new Node("watch", "Watch", true));
        Wearable.MessageApi.addListener(null, listener);
        GraffitiComplicationActivity activity = open(true);
        // Parent and view are null, so the item listener may use only position and id. Position 2
        // later reads back as Battery.
        activity.getBinding().firstDropdown.getOnItemClickListener().onItemClick(null, null, 2, 2);
        activity.getBinding().secondLayout.endIcon.performClick();
        activity.getBinding().secondDropdown.getOnItemClickListener().onItemClick(null, null, 5, 5);
        activity.getBinding().confirmCheckbox.performClick();
        apply(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Launch.settle();

        // The payload joins the first position, the second position and the checkbox state: 2, 5
        // and true.
        assertEquals("[/message_path complication_2_5_true]", received.toString());
        assertEquals("Complications apply successful", ShadowToast.getTextOfLatestToast());
        // Preferences outlive the activity, so a new instance shows the saved picks.
        GraffitiComplicationActivity reopened = open(true);
        assertEquals("Battery", reopened.getBinding().firstDropdown.getText().toString());
        assertEquals("World Clock", reopened.getBinding().secondDropdown.getText().toString());
        assertEquals(true, reopened.getBinding().confirmCheckbox.isChecked());
    }

    @Test
    public void unpaidOpensSubscribeAndNoWatchSaysNotConnected() throws Exception {
        GraffitiComplicationActivity unpaid = open(false);
        apply(unpaid);
        assertEquals(GraffitiSubscribeActivity.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());
        // No dialog appears at all, so the premium check comes before the connection check.
        assertNull(ShadowDialog.getLatestDialog());

        GraffitiComplicationActivity paid = open(true);
        apply(paid);
        assertNull(shadowOf(paid).getNextStartedActivity());
        assertEquals("Watch Not Connected", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
    }
}
