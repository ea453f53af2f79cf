/*
 * Drives the watch face engine directly, with no host, and checks what it draws and what it
 * starts. Each test starts from an engine created while a watch node exists, sized to a 320 by 320
 * surface and made visible. Messages go through the Wearable message API to the engine, which then
 * redraws. labels reads the text history of the engine's latest frame, and taps are checked
 * through the next started activity. A time-zone broadcast shows that the calendar updates only
 * while the face is visible.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch;

import static android.support.wearable.watchface.CanvasWatchFaceService.TAP_TYPE_TAP;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WatchFaceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved so cleanUp can restore the JVM default that moveZone changes.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private GraffitiWatchFace.Engine engine;

    @Before
    public void showFace() {
        // The node exists before the engine is created.
        Wearable.connectedNodes.add(new Node("watch", "Watch", true));
        engine = Robolectric.setupService(GraffitiWatchFace.class).onCreateEngine();
        engine.onCreate(null);
        engine.onSurfaceChanged(null, 0, 320, 320);
        engine.onVisibilityChanged(true);
    }

    @After
    public void cleanUp() {
        engine.onDestroy();
        Wearable.connectedNodes.clear();
        TimeZone.setDefault(zone);
    }

    private void send(String message) {
        Wearable.MessageApi.sendMessage(new GoogleApiClient.Builder(app).build(), "watch", "/message_path", message.getBytes());
        // Idling delivers the message and runs the redraw it causes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Index 0 is the time, so labels start at 1. Each redraw gets a new frame, so only the latest
     * draw is read.
     */
    private List<String> labels() { // skips the time
        ShadowCanvas canvas = shadowOf(engine.frame);
        List<String> texts = new ArrayList<>();
        for (int i = 1; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    private String started() {
        // Taking the next started activity consumes it, so each call sees only the starts since
        // the last call.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void shortcutMessageSetsCornersAndTapStartsThatApp() {
        assertEquals(asList("ALARM", "CALENDAR", "FIND.PHONE", "FLASH"), labels());
        // Positions map to labels in the order top left, top right, bottom left, bottom right: 5,
        // 7, 3 and 9 draw G.MAPS, SETTINGS, FIND.PHONE and TIMER.
        send("toggleShort_true_5_7_3_9");
        assertEquals(asList("G.MAPS", "SETTINGS", "FIND.PHONE", "TIMER"), labels());
        // On the 320 face, 90,90 lands in the top left corner, which now holds G.MAPS.
        engine.onTapCommand(TAP_TYPE_TAP, 90, 90, 0);
        assertEquals("com.google.android.maps.MapsActivity", started());
        assertNull(ShadowToast.getTextOfLatestToast());

        // With checking on, an intent that resolves to no activity is not started, and the face
        // shows a toast instead.
        shadowOf(app).checkActivities(true); // only installed apps start
        engine.onTapCommand(TAP_TYPE_TAP, 230, 90, 0);
        assertEquals("app not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offStateHidesLabelsAndTapsOtherMessagesIgnored() {
        // With the switch off, no labels are drawn and taps start nothing.
        send("toggleShort_false_5_6_7_8");
        assertEquals(asList(), labels());
        engine.onTapCommand(TAP_TYPE_TAP, 90, 90, 0);
        assertNull(started());

        send("toggleShort_true_5_6_7_8");
        // A complication message leaves the shortcuts as they are. invalidate forces the redraw
        // that labels reads.
        send("complication_false_1_1_1_1");
        engine.invalidate();
        assertEquals(asList("G.MAPS", "G.PLAY", "SETTINGS", "STOPWATCH"), labels());
    }

    @Test
    public void onlyTapsInsideACornerWithAKnownAppStartIt() {
        send("toggleShort_true_1_0_2_11");
        // A new surface size moves the corners with it.
        engine.onSurfaceChanged(null, 0, 640, 640);
        // 100 px corners from 140.8 and 399.2
        for (int[] xy : new int[][] {{140, 200}, {200, 241}, {320, 320}, {450, 200}, {450, 450}}) {
            engine.onTapCommand(TAP_TYPE_TAP, xy[0], xy[1], 0);
        }
        assertNull(started());
        // 141,240 is just inside the top left corner, which holds 1.
        engine.onTapCommand(TAP_TYPE_TAP, 141, 240, 0);
        assertEquals("com.google.android.deskclock.DeskClock", started());
        // 240,400 is inside the bottom left corner, which holds 2.
        engine.onTapCommand(TAP_TYPE_TAP, 240, 400, 0);
        assertEquals("com.google.android.clockwork.home.calendar.AgendaActivity", started());
    }

    private void moveZone(String id) {
        TimeZone.setDefault(TimeZone.getTimeZone(id));
        // The default is set before the broadcast, so the engine sees the new zone when the
        // broadcast arrives.
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void timeZoneBroadcastMovesCalendarOnlyWhileVisible() {
        Canvas before = engine.frame;
        moveZone("Asia/Kathmandu");
        assertEquals("Asia/Kathmandu", engine.getMCalendar().getTimeZone().getID());
        // before is passed with its old value and then reassigned inside the call. This compares
        // the old and new frames and keeps the new one for the hidden case.
        assertNotSame(before, before = engine.frame);

        // Once the face is hidden, the broadcast changes neither the calendar zone nor the frame.
        engine.onVisibilityChanged(false);
        moveZone("America/Lima");
        assertEquals("Asia/Kathmandu", engine.getMCalendar().getTimeZone().getID());
        assertSame(before, engine.frame);
    }
}
