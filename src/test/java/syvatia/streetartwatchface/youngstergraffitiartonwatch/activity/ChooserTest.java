/*
 * Drives the watch-face chooser screen under Robolectric and checks what it shows and what it
 * stores: the selected tab, which grid cell is framed, selectedUrl and the preview bitmap. The
 * tests seed and read the same GraffitiPreferences keys the screen uses, so a fresh open() proves
 * what was persisted, such as the last tab and the per-kind position. Every start and every grid
 * lookup idles the main looper first, so work posted during setup or a click has run before
 * anything is asserted. The overflow menu is reached through the latest ShadowPopupMenu, and the
 * see-all screen's result is fed back by hand with receiveResult.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;

import helpers.GraffitiPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.R;

@RunWith(RobolectricTestRunner.class)
public class ChooserTest {
    /**
     * Built on the Robolectric application, so values put here before open() are what the screens
     * start from, and values the screens save can be read back here.
     */
    private final GraffitiPreferences prefs = new GraffitiPreferences(RuntimeEnvironment.getApplication());

    /**
     * setup() takes the activity through create, start, resume and visible; idling the main looper
     * then runs anything posted meanwhile, so the caller asserts on a settled screen.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static GraffitiSelectWatchBGActivity open() {
        return open(GraffitiSelectWatchBGActivity.class, null);
    }

    /**
     * Idles first so pending layout passes have run and the grid's child views exist before they
     * are counted or clicked; root may be a binding root or a window's decor view.
     */
    private static GridView grid(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        return root.findViewById(R.id.watch_list);
    }

    /** The open tab, its grid with only face pos framed, selectedUrl and the preview's colour. */
    private static void assertShown(GraffitiSelectWatchBGActivity a, boolean digital, int pos, String face, int colour) {
        var b = a.getBinding();
        assertEquals(digital, b.digitalTab.isSelected());
        assertEquals(!digital, b.analogTab.isSelected());
        int shown = digital ? View.VISIBLE : View.GONE;
        assertEquals(shown, b.selectdDigital.getVisibility());
        assertEquals(shown, b.digitalOptions.getVisibility());
        // GONE is 8 and VISIBLE is 0, so 8 minus shown is its opposite: on digital, shown is 0 and
        // the analog view must be 8 - 0 = 8, GONE; on analog, shown is 8 and it must be 8 - 8 = 0,
        // VISIBLE.
        assertEquals(View.GONE - shown, b.selectdAnalog.getVisibility());
        var grid = grid(b.root);
        assertEquals(digital ? 3 : 2, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Exactly one cell, the one at pos, must be activated; every other cell must not be.
            assertEquals(i == pos, grid.getChildAt(i).isActivated());
        }
        assertEquals("watchfaces/" + face + "/preview.png", a.selectedUrl);
        // The preview is sampled at pixel (32, 32), so its drawable must be a BitmapDrawable at
        // least 33 pixels wide and high, or the cast or getPixel fails.
        assertEquals(colour, ((BitmapDrawable) b.preview.getDrawable()).getBitmap().getPixel(32, 32));
    }

    @Test
    public void tabsSwitchListIndicatorAndKind() {
        // Only the digital position is preset; the screen still opens on the analog tab at 0,
        // showing that the position alone does not pick the tab.
        prefs.putInt("selected_digital_pos", 2);
        var a = open();
        assertShown(a, false, 0, "analog/analog_1", 0xFFE53935);
        a.getBinding().digitalTab.performClick();
        assertShown(a, true, 2, "digital/digital_3", 0xFF8E24AA);
        // A new activity opening on digital shows the tab choice was persisted, not just held in
        // a.
        assertShown(open(), true, 2, "digital/digital_3", 0xFF8E24AA);
        a.getBinding().analogTab.performClick();
        // After switching back to analog, a new open returns to analog, so the last tab clicked is
        // the one stored.
        assertShown(open(), false, 0, "analog/analog_1", 0xFFE53935);
    }

    @Test
    public void tapSavesFaceOfItsKindOnly() {
        var a = open();
        // Tapping cell 1 selects analog_2 on the analog tab; after the digital tab's own cell 1 is
        // tapped, returning to analog must still frame cell 1 there.
        grid(a.getBinding().root).getChildAt(1).performClick();
        assertShown(a, false, 1, "analog/analog_2", 0xFF1E88E5);
        a.getBinding().digitalTab.performClick();
        grid(a.getBinding().root).getChildAt(1).performClick();
        assertShown(a, true, 1, "digital/digital_2", 0xFFFB8C00);
        a.getBinding().analogTab.performClick();
        assertShown(a, false, 1, "analog/analog_2", 0xFF1E88E5);
        // The digital tap is saved under selected_digital_pos; -1 as default makes a missing value
        // fail the check.
        assertEquals(1, prefs.getInt("selected_digital_pos", -1));
    }

    private static Menu more(GraffitiSelectWatchBGActivity a) {
        a.getBinding().more.performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    @Test
    public void menuOpensItsScreens() {
        // Preset to open on the digital tab at position 1, so the shortcuts intent below must
        // carry digital_2's preview path and that position.
        prefs.putBoolean("watch_type_digital", true);
        prefs.putInt("selected_digital_pos", 1);
        var a = open();
        Menu menu = more(a);
        assertEquals("Shortcuts Complications See all", menu.getItem(0).getTitle() + " " + menu.getItem(1).getTitle() + " " + menu.getItem(2).getTitle());
        var shadow = shadowOf(a);
        // performIdentifierAction runs the menu's handler as a tap would; getNextStartedActivity
        // then takes the intent off the shadow's queue, so each call sees the next start in order.
        menu.performIdentifierAction(R.id.menu_shortcuts, 0);
        var next = shadow.getNextStartedActivity();
        assertEquals(GraffitiShortcutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("watchfaces/digital/digital_2/preview.png", next.getStringExtra("selected_url_list"));
        assertEquals(1, next.getIntExtra("selected_pos", -1));
        menu.performIdentifierAction(R.id.menu_complications, 0);
        assertEquals(GraffitiComplicationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seeAllReturnsFaceThatChooserShows() {
        // Digital tab with no preset position, so the chooser starts on digital_1 at 0, which the
        // cancelled result below must leave unchanged.
        prefs.putBoolean("watch_type_digital", true);
        var a = open();
        more(a).performIdentifierAction(R.id.menu_see_all, 0);
        var forResult = shadowOf(a).getNextStartedActivityForResult();
        var intent = forResult.intent;
        assertEquals(GraffitiSelectWatchBGActivity.SEE_ALL_REQUEST, forResult.requestCode);
        assertEquals(GraffitiSeeAllWatchFacesActivity.class.getName(), intent.getComponent().getClassName());
        // The see-all screen is opened with the very intent the chooser sent, so it sees whatever
        // the chooser put into it.
        var seeAll = open(GraffitiSeeAllWatchFacesActivity.class, intent);
        // Tapping cell 2 must finish see-all with RESULT_OK; its result intent is kept and handed
        // back to the chooser below.
        grid(seeAll.getWindow().getDecorView()).getChildAt(2).performClick();
        assertTrue(seeAll.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(seeAll).getResultCode());
        var result = shadowOf(seeAll).getResultIntent();
        // A cancelled result with no data must change nothing: the chooser still frames cell 0 and
        // shows digital_1.
        shadowOf(a).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertShown(a, true, 0, "digital/digital_1", 0xFF43A047);
        // Delivering the OK result moves the chooser to cell 2 and saves 2, so see-all and the
        // chooser agree on positions within the digital list.
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, result);
        assertShown(a, true, 2, "digital/digital_3", 0xFF8E24AA);
        assertEquals(2, prefs.getInt("selected_digital_pos", -1));
    }
}
