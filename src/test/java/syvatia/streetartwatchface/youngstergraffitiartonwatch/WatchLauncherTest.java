/*
 * Checks the watch-side launcher screen and the pieces behind it. Three tests set the static node
 * list before the screen starts, then read the button text and the tap result: no node, a phone
 * with the app, and a phone without it. The rest call the connection helper directly. They feed it
 * node sets and record what it reports to its listener, and they send codes to its result
 * receiver. The last test confirms that LazyLogger hands back one cached logger named after its
 * class.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.logging.LazyLogger;

import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.intent.RemoteIntent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WatchLauncherTest {
    /**
     * This node reports having the app. Several tests share it, and the node list is cleared after
     * each one.
     */
    private static final Node PHONE = new Node("phone", "Phone", true);

    @After
    public void clearNodes() {
        Wearable.connectedNodes.clear();
        RemoteIntent.lastIntent = null;
    }

    /**
     * Settles so that node lookups finish and the button text is set before tests read it.
     */
    private GraffitiMainActivity launch() throws InterruptedException {
        GraffitiMainActivity activity = Robolectric.buildActivity(GraffitiMainActivity.class).setup().get();
        Launch.settle();
        return activity;
    }

    @Test
    public void withoutNodeTapSaysNotConnected() throws Exception {
        GraffitiMainActivity activity = launch();
        activity.findViewById(R.id.lin_open).performClick();
        assertEquals("Watch not connected", ShadowToast.getTextOfLatestToast());
        assertEquals("Connect to Phone", ((TextView) activity.findViewById(R.id.txt_open)).getText().toString());
        // With no node, the tap only shows a toast and sends nothing to the phone.
        assertNull(RemoteIntent.lastIntent);
    }

    @Test
    public void phoneWithAppOpensStorePageThere() throws Exception {
        Wearable.connectedNodes.add(PHONE);
        GraffitiMainActivity activity = launch();
        assertEquals("Open on Phone", ((TextView) activity.findViewById(R.id.txt_open)).getText().toString());
        activity.findViewById(R.id.lin_open).performClick();
        // Idles so that work posted by the click runs before the remote intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + activity.getPackageName(), RemoteIntent.lastIntent.getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneWithoutAppOffersInstall() throws Exception {
        Wearable.connectedNodes.add(new Node("phone", "Phone", false));
        GraffitiMainActivity activity = launch();
        assertEquals("Install on Phone", ((TextView) activity.findViewById(R.id.txt_open)).getText().toString());
    }

    /** Records what verifyNodeAndUpdateUI reports. */
    static final class Recorder implements GraffitiConnectionHelper.ButterflyOnWatchState {
        final List<String> calls = new ArrayList<>();

        @Override
        public void isWearConnected() {
            calls.add("connected");
        }

        @Override
        public void isWearAppInstalled(boolean installed) {
            calls.add("installed=" + installed);
        }
    }

    @Test
    public void verifyNodeAndUpdateUIBranches() {
        // Built directly without a screen, with the recorder put into the listener field by hand.
        GraffitiConnectionHelper helper = new GraffitiConnectionHelper(RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        helper.listener = recorder;
        Node other = new Node("other", "Other", false);

        // Five checks run as the sets change: nothing set, both sets empty, one node not in the
        // app set, the app set holding that node, and a second node without the app. Only two
        // reports arrive, both installed=false, and isWearConnected is never called.
        helper.verifyNodeAndUpdateUI();
        helper.setWearNodesWithApp(new HashSet<>());
        helper.setAllConnectedNodes(Collections.emptyList());
        helper.verifyNodeAndUpdateUI();
        helper.setAllConnectedNodes(Arrays.asList(PHONE));
        helper.verifyNodeAndUpdateUI();
        helper.setWearNodesWithApp(new HashSet<>(Arrays.asList(PHONE)));
        helper.verifyNodeAndUpdateUI();
        helper.setAllConnectedNodes(Arrays.asList(PHONE, other));
        helper.verifyNodeAndUpdateUI();

        assertEquals(Arrays.asList("installed=false", "installed=false"), recorder.calls);
    }

    @Test
    public void resultReceiverCodes() {
        GraffitiConnectionHelper helper = new GraffitiConnectionHelper(RuntimeEnvironment.getApplication());
        // Code 0 reports nothing and code 1 shows the Play Store failure toast. Any other code
        // throws while the delivery runs, and the idle sits inside the lambda so a throw on the
        // looper is caught too.
        helper.getMResultReceiver().send(0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        helper.getMResultReceiver().send(1, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Play Store Request Failed. Wear device(s) may not support Play Store,  that is, the Wear device may be version 1.0.",
                ShadowToast.getTextOfLatestToast());
        assertThrows(IllegalStateException.class, () -> {
            helper.getMResultReceiver().send(7, null);
            shadowOf(Looper.getMainLooper()).idle();
        });
    }

    @Test
    public void lazyLoggerCachesOneLoggerNamedAfterClass() {
        LazyLogger lazy = new LazyLogger(WatchLauncherTest.class);
        // The logger takes the class name, and repeat calls return the same instance.
        assertEquals(WatchLauncherTest.class.getName(), lazy.getLogger().getName());
        assertSame(lazy.getLogger(), lazy.getLogger());
    }
}
