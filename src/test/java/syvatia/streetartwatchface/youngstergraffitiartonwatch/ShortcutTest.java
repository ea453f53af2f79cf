/*
 * Exercises the shortcut settings screen. It covers which corner slots a face shows and how
 * dropdowns map saved positions to names and corner labels. It also covers the premium gate on the
 * shortcut switch, the discard prompt on leaving, and the ordered checks behind apply before a
 * message reaches the watch. State is set up and read back through the screen's preferences file
 * by key. Each screen is opened through a kept controller so tests can pause and resume it. The
 * message listener, the static node list and the last remote intent are shared with the Wearable
 * classes; they are registered before each test and reset after it.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.intent.RemoteIntent;

import databinding.GraffitiBinding;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiShortcutActivity;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSubscribeActivity;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {
    private final List<String> received = new ArrayList<>();
    /**
     * Decodes payloads as UTF-8 so the strings compare the same under any platform default
     * charset.
     */
    private final MessageApi.MessageListener listener = e -> received.add(e.getPath() + " " + new String(e.getData(), StandardCharsets.UTF_8));
    /**
     * Always holds the most recently opened screen, which apply and reconnect act on.
     */
    private ActivityController<GraffitiShortcutActivity> controller;

    @Before
    public void listen() {
        Wearable.MessageApi.addListener(null, listener);
    }

    @After
    public void clear() {
        Wearable.MessageApi.removeListener(null, listener);
        Wearable.connectedNodes.clear();
        RemoteIntent.lastIntent = null;
    }

    private static SharedPreferences prefs() {
        // Mode 0 is private mode. The file name and the keys used below must match what the screen
        // reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("GrafitiPreferenceBilling", 0);
    }

    private GraffitiShortcutActivity open(String face) throws InterruptedException {
        // The digital flag follows the face folder, so an analog path stores false.
        prefs().edit().putBoolean("watch_type_digital", face.startsWith("digital")).apply();
        // Only the asset path is passed in. The slot layout checked below follows from the face
        // named in it.
        Intent intent = new Intent().putExtra("selected_url_list", "watchfaces/" + face + "/preview.png");
        controller = Robolectric.buildActivity(GraffitiShortcutActivity.class, intent).setup();
        // Runs posted work so the screen has finished loading before a test reads it.
        Launch.settle();
        return controller.get();
    }

    private static String slots(GraffitiBinding b) {
        String shown = "";
        // Builds one character per slot in this fixed order: 1 for visible, 0 for invisible or
        // gone. For example, 1100 means both bottom slots show and both left slots do not.
        for (View slot : new View[] {b.bottomSlotA, b.bottomSlotB, b.leftSlotA, b.leftSlotB}) {
            shown += slot.getVisibility() == View.VISIBLE ? "1" : "0";
        }
        return shown;
    }

    private static TextView label(GraffitiBinding b, int corner) {
        // Children are indexed by corner: 1 shows the top right label and 3 the bottom right one.
        return (TextView) b.shortcutView.getChildAt(corner);
    }

    /** Picks an item the way a tap in the open list does. */
    private static void choose(AutoCompleteTextView dropdown, int position) {
        // The click opens the popup and the idle lets it show. The item is then clicked through
        // the private popup field, read by reflection, so the dropdown's own item handling runs.
        dropdown.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListPopupWindow) ReflectionHelpers.getField(dropdown, "mPopup")).performItemClick(position);
    }

    private static String title() {
        // Reads the latest alert dialog, so it fails with a null pointer if none was ever shown.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idles so that work posted by the button handler runs before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void apply() throws InterruptedException {
        controller.get().getBinding().applyButton.performClick();
        Launch.settle();
    }

    private void reconnect(boolean hasApp) throws InterruptedException {
        // The list is replaced, not added to, so only this one watch is seen.
        Wearable.connectedNodes.clear();
        Wearable.connectedNodes.add(new Node("watch", "Watch", hasApp));
        // The screen picks up the new node only after a pause and resume, as the apply checks that
        // follow show.
        controller.pause().resume();
        Launch.settle();
    }

    @Test
    public void slotsFollowTheFaceLayout() throws Exception {
        // Layout by face: digital_1 shows only the bottom slots, digital_2 only the left ones,
        // digital_3 one of each, and analog_1 all four.
        assertEquals("1100", slots(open("digital/digital_1").getBinding()));
        assertEquals("0011", slots(open("digital/digital_2").getBinding()));
        assertEquals("1010", slots(open("digital/digital_3").getBinding()));
        assertEquals("1111", slots(open("analog/analog_1").getBinding()));
    }

    @Test
    public void dropdownsShowSavedNamesAndOneOpensAtATime() throws Exception {
        // A saved TOP_RIGHT of 7 shows as Settings while the other corners show their defaults.
        // The corner label repeats the name in upper case.
        prefs().edit().putInt("TOP_RIGHT", 7).apply();
        GraffitiShortcutActivity a = open("analog/analog_1");
        GraffitiBinding b = a.getBinding();
        assertEquals("Alarm Settings Find.Phone Flash", b.topLeftSpinner.getText() + " " + b.topRightSpinner.getText() + " "
                + b.bottomLeftSpinner.getText() + " " + b.bottomRightSpinner.getText());
        assertEquals("SETTINGS", label(b, 1).getText().toString());
        // Opening one dropdown, whether by its field or its end icon, closes any other.
        b.topRightSpinner.performClick();
        assertTrue(b.topRightSpinner.isPopupShowing());
        b.topLeftLayout.endIcon.performClick();
        assertTrue(b.topLeftSpinner.isPopupShowing());
        assertFalse(b.topRightSpinner.isPopupShowing());
        // Showing saved values does not count as a change. Picking position 5, G.Maps, sets the
        // position and both change flags.
        assertFalse(a.hasUnsavedChanges);
        choose(b.bottomRightSpinner, 5);
        assertEquals("G.Maps", b.bottomRightSpinner.getText().toString());
        assertEquals("G.MAPS", label(b, 3).getText().toString());
        assertTrue(a.bottomRightPos == 5 && a.shortcutsChanged && a.hasUnsavedChanges);
    }

    @Test
    public void toggleNeedsPurchaseAndShowsShortcutsWhenPaid() throws Exception {
        GraffitiShortcutActivity a = open("analog/analog_1");
        GraffitiBinding b = a.getBinding();
        // Without premium, the switch starts the subscribe screen. After resume it is off and
        // saved as false, overriding the true default in the read.
        b.toggleSwitch.performClick();
        assertEquals(GraffitiSubscribeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        controller.pause().resume();
        assertFalse(b.toggleSwitch.isChecked() || prefs().getBoolean("toggle_button_status", true));
        b.toggleSwitch.performClick();
        // Premium granted before the resume leaves the switch on and saved. This restored state
        // does not count as an unsaved change.
        prefs().edit().putBoolean("is_premium", true).apply();
        controller.pause().resume();
        assertTrue(b.toggleSwitch.isChecked() && prefs().getBoolean("toggle_button_status", false));
        assertEquals(View.VISIBLE, label(b, 0).getVisibility());
        assertFalse(a.hasUnsavedChanges);
        // Turning the switch off makes the corner labels invisible rather than gone, so they keep
        // their space. It also shows the hint and counts as a change.
        b.toggleSwitch.performClick();
        assertEquals(View.INVISIBLE, label(b, 0).getVisibility());
        assertEquals(View.VISIBLE, b.toggleHint.getVisibility());
        assertTrue(a.shortcutsChanged && a.hasUnsavedChanges);
    }

    @Test
    public void backAsksBeforeDiscardingChanges() throws Exception {
        GraffitiShortcutActivity a = open("analog/analog_1");
        // The help dialog comes first, so the discard title below must come from a newer dialog.
        a.getBinding().helpButton.performClick();
        assertEquals("Shortcuts", title());
        choose(a.getBinding().topLeftSpinner, 2);
        // With a pending change, back shows the discard prompt. The negative button keeps the
        // screen, and the home menu item shows the same prompt, whose positive button finishes the
        // screen.
        a.onBackPressed();
        assertEquals("Discard Changes", title());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        GraffitiShortcutActivity unchanged = open("analog/analog_2");
        // A screen with no changes finishes on back without asking.
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
    }

    @Test
    public void applySendsShortcutsToTheWatch() throws Exception {
        // Apply needs Bluetooth on and a watch with the app, so both are set before the screen
        // opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Wearable.connectedNodes.add(new Node("watch", "Watch", true));
        choose(open("analog/analog_1").getBinding().topLeftSpinner, 5);
        apply();
        assertEquals("Shortcuts apply successful", ShadowToast.getTextOfLatestToast());
        // The payload is the switch state, then the top left, top right, bottom left and bottom
        // right positions. Only top left was changed to 5, so the other corners send 2, 3 and 4.
        assertEquals("[/message_path toggleShort_false_5_2_3_4]", received.toString());
        assertEquals(5, prefs().getInt("TOP_LEFT", 0));
        // After a successful send, the choice is saved and nothing is left pending.
        assertFalse(controller.get().isShortcutPending);
    }

    @Test
    public void applyChecksBluetoothWatchAppAndFace() throws Exception {
        String pkg = open("analog/analog_1").getPackageName();
        // Apply checks Bluetooth first, then a connected node, then the app on that node, and each
        // failure shows its own alert.
        apply();
        assertEquals("Bluetooth is Off", title());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        apply();
        assertEquals("Watch Not Connected", title());
        reconnect(false);
        apply();
        assertEquals("Not Installed on Watch Side", title());
        press(AlertDialog.BUTTON_NEGATIVE);
        // The negative button opens the store page for this package on the watch.
        assertEquals("market://details?id=" + pkg, RemoteIntent.lastIntent.getDataString());

        reconnect(true);
        apply();
        // With nothing changed and a watch ready, apply only shows a toast and sends nothing, as
        // the single message at the end shows.
        assertEquals("Already Applied", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().contains("TOP_LEFT") && prefs().contains("toggle_button_status"));
        // Storing an analog position different from the last applied one makes apply ask for
        // confirmation.
        prefs().edit().putInt("selected_analog_pos", 1).apply();
        apply();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.cancel).performClick();
        // Cancel closes the dialog without sending or saving.
        assertFalse(confirm.isShowing());
        apply();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Launch.settle();
        // Confirm records the new position as the last applied one and sends once, carrying the
        // unchanged positions 1, 2, 3 and 4.
        assertEquals(1, prefs().getInt("selected_analog_last_pos", 0));
        assertEquals("Shortcuts apply successful", ShadowToast.getTextOfLatestToast());
        assertEquals("[/message_path toggleShort_false_1_2_3_4]", received.toString());
    }
}
