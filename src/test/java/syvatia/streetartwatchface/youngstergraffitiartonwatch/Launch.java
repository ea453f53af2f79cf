/*
 * Acts as a command-line runner inside Robolectric rather than an assertion test, and lends its
 * helpers to the other test classes. start reads the screen and node properties and may seed the
 * static node list. It then either builds an activity and hands it to follow, or drives the watch
 * face engine by hand and prints the text its frame drew. follow relies on settle to fire timers
 * before it asks what the screen started, and show walks the final screen's view tree through
 * print.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.GraffitiSplashActivity;

/**
 * Start runner (not a test of Surefire's default run): mvn -q test -Dtest=Launch -Dscreen=phone|wear|face
 * [-Dnode=app|plain]. Starts the program, lets the main looper run past the splash timer, follows the
 * screens it opens and prints what the last one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // An empty property adds no node. The value app marks the node as having the app; any
        // other value marks it as lacking the app.
        String node = System.getProperty("node", "");
        if (!node.isEmpty()) {
            Wearable.connectedNodes.add(new Node("node-1", "Paired device", node.equals("app")));
        }
        // Any unknown screen value falls through to the phone splash path.
        switch (System.getProperty("screen", "phone")) {
            case "wear":
                show(follow(Robolectric.buildActivity(GraffitiMainActivity.class).setup().get()));
                break;
            case "face":
                // The engine is driven in the order a host would use: create, size the surface to
                // 400 by 400, make it visible, then run the looper so it draws into frame.
                GraffitiWatchFace.Engine engine = Robolectric.setupService(GraffitiWatchFace.class).onCreateEngine();
                engine.onCreate(null);
                engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 400, 400);
                engine.onVisibilityChanged(true);
                settle();
                System.out.println("== GraffitiWatchFace");
                ShadowCanvas canvas = shadowOf(engine.frame);
                // Each drawn string is printed with its position cut to whole pixels.
                for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
                    ShadowCanvas.TextHistoryEvent text = canvas.getDrawnTextEvent(i);
                    System.out.println("  " + text.text + " at " + (int) text.x + "," + (int) text.y);
                }
                engine.onDestroy();
                break;
            default:
                show(follow(Robolectric.buildActivity(GraffitiSplashActivity.class).setup().get()));
                break;
        }
    }

    /**
     * Twenty rounds of 500 ms give ten seconds of simulated main-looper time, enough to pass
     * timers such as the splash delay. The short real sleep in each round gives work on other
     * threads time to finish and post back before the next round runs.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(25);
        }
    }

    /** Runs the looper and opens each screen the current one starts, up to the last. */
    static Activity follow(Activity activity) throws InterruptedException {
        settle();
        Intent next;
        // Stops when nothing more was started, or when the intent names no component, as an
        // implicit intent does.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            System.out.println("-> opens " + next.getComponent().getShortClassName() + " " + next.getExtras());
            try {
                // A class missing from the test classpath ends the chase at the current screen. A
                // class that is not an Activity throws from asSubclass and fails the run.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The started intent is passed on so the new screen sees its extras.
                Activity started = Robolectric.buildActivity(type, next).setup().get();
                // A screen that closes at once (the update check) leaves the last one shown.
                activity = started.isFinishing() ? activity : started;
            } catch (ClassNotFoundException e) {
                break;
            }
            // Lets the new screen's own timers run so that its next start is recorded.
            settle();
        }
        return activity;
    }

    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        // A dismissed dialog stays the latest one, so it is printed only while it is still
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void print(View view, String indent) {
        // A hidden view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Buttons are TextViews too, so being clickable is the only mark that tells them apart
            // from labels.
            String kind = view.isClickable() ? "[button] " : "";
            System.out.println(indent + kind + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list in tree order.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
