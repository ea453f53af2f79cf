/*
 * Robolectric tests of the launch and billing flows, driven through PlayBillingClient's static
 * catalogue and purchases lists. clearStore empties both lists after each test. Helpers start the
 * splash through its update step, open the subscribe screen with a FROM extra, read the shown
 * price, drive the promo dialog and tap restore. Launch.settle lets posted work and timers finish
 * before the assertions.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.listeners.BillingConnectionListener;
import app.listeners.SubscriptionConnectionListener;
import billing.*;
import helpers.GraffitiPreferences;
import inappupdate.updateimmediate.updateflexible.InAppUpdate;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.activity.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingFlowTest {
    @After
    public void clearStore() {
        // Both lists are static, so without clearing one test's products and purchases would be
        // seen by the next.
        PlayBillingClient.catalogue.clear();
        PlayBillingClient.purchases.clear();
    }

    /**
     * A new wrapper on each call still reads the same preferences file, so values written by the
     * app show up here.
     */
    static GraffitiPreferences prefs() {
        return new GraffitiPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the splash, hands it the update screen's result, waits past its timer. */
    static Intent launch() throws Exception {
        // setup runs create through resume, by which point the splash has started the update
        // screen for a result.
        GraffitiSplashActivity splash = Robolectric.buildActivity(GraffitiSplashActivity.class).setup().get();
        ShadowActivity.IntentForResult update = shadowOf(splash).peekNextStartedActivityForResult();
        Activity updater = Robolectric.buildActivity(InAppUpdate.class, update.intent).setup().get();
        // The update screen's own result code is fed back to the splash, as if that screen had
        // returned.
        shadowOf(splash).receiveResult(update.intent, shadowOf(updater).getResultCode(), null);
        // Settling runs the splash's delayed work; its next started activity is where it went.
        Launch.settle();
        return shadowOf(splash).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * With from null, Back only finishes; with "Splash", Back opens the chooser.
     */
    static GraffitiSubscribeActivity subscribe(String from) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraffitiSubscribeActivity.class).putExtra("FROM", from);
        GraffitiSubscribeActivity activity = Robolectric.buildActivity(GraffitiSubscribeActivity.class, intent).setup().get();
        Launch.settle();
        return activity;
    }

    static String price(GraffitiSubscribeActivity activity) {
        return activity.binding.priceText.getText().toString();
    }

    @Test
    public void unpaidLaunchOpensSubscribe() throws Exception {
        // The *_last_pos values are written before launch, and an unpaid launch is expected to
        // copy them into selected_digital_pos and selected_analog_pos.
        prefs().putInt("selected_digital_last_pos", 3);
        prefs().putInt("selected_analog_last_pos", 5);
        Intent next = launch();
        assertEquals(GraffitiSubscribeActivity.class.getName(), screen(next));
        // FROM Splash is what makes the subscribe screen's Back go on to the chooser.
        assertEquals("Splash", next.getStringExtra("FROM"));
        assertEquals(3, prefs().getInt("selected_digital_pos", 0));
        assertEquals(5, prefs().getInt("selected_analog_pos", 0));
    }

    @Test
    public void foundPurchaseOpensChooserAndCancelledUpdateFinishes() throws Exception {
        // An all_features in-app purchase makes the splash record premium and go straight to the
        // chooser.
        PlayBillingClient.purchases.add(new Purchase("inapp", "all_features"));
        assertEquals(GraffitiSelectWatchBGActivity.class.getName(), screen(launch()));
        assertTrue(prefs().isPurchased());

        // Premium is cleared, then two splashes get a cancelled update result: with from 123456
        // the splash finishes, and with from 7 it stays. Premium is true again after settling,
        // because the purchase is still listed.
        prefs().setPremium(false);
        GraffitiSplashActivity splash = Robolectric.buildActivity(GraffitiSplashActivity.class).setup().get();
        splash.onActivityResult(123, Activity.RESULT_CANCELED, new Intent().putExtra("from", 123456));
        assertTrue(splash.isFinishing());
        splash = Robolectric.buildActivity(GraffitiSplashActivity.class).setup().get();
        splash.onActivityResult(123, Activity.RESULT_CANCELED, new Intent().putExtra("from", 7));
        Launch.settle();
        assertFalse(splash.isFinishing());
        assertTrue(prefs().isPurchased());
    }

    @Test
    public void showsPriceOfAllFeatures() throws Exception {
        // The price text comes from the catalogue entry with id all_features and type inapp.
        PlayBillingClient.catalogue.add(new ProductInfo("all_features", "inapp", "$4.99"));
        assertEquals("$4.99", price(subscribe(null)));
    }

    @Test
    public void priceNeedsInappProductAndReadyClient() throws Exception {
        // Neither entry qualifies, since one has the right id with type subs and the other is
        // inapp with another id, so the fallback text shows.
        PlayBillingClient.catalogue.add(new ProductInfo("all_features", "subs", "$1.00"));
        PlayBillingClient.catalogue.add(new ProductInfo("pro", "inapp", "$2.00"));
        GraffitiSubscribeActivity activity = subscribe(null);
        assertEquals("Price unavailable", price(activity));
        PlayBillingClient.catalogue.add(new ProductInfo("all_features", "inapp", "$4.99"));
        PlayBillingClient client = activity.billingClient;
        // Three setups are replayed on the live client: result code 6, code 0 with product details
        // unsupported, and code 0 with connectionState 3. After each one the price stays
        // unavailable and no product is kept, although a valid entry is now listed.
        BillingConnectionListener listener = new BillingConnectionListener(activity);
        listener.onSetupFinished(new BillingResponse(6));
        client.productDetailsSupported = false;
        listener.onSetupFinished(new BillingResponse(0));
        client.productDetailsSupported = true;
        client.connectionState = 3;
        listener.onSetupFinished(new BillingResponse(0));
        Launch.settle();
        assertEquals("Price unavailable", price(activity));
        assertTrue(activity.productDetailsList.isEmpty());

        // onDisconnected is expected to mark the old service connection disconnected and connect
        // again, after which the price appears.
        BillingServiceConnection old = client.serviceConnection;
        listener.onDisconnected();
        assertTrue(old.disconnected);
        Launch.settle();
        assertEquals("$4.99", price(activity));
    }

    /**
     * Opens the promo dialog from the screen's button, types code into its input and presses
     * apply, then returns the dialog for further checks.
     */
    static Dialog openPromo(GraffitiSubscribeActivity activity, String code) {
        activity.binding.promoCodeButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.promo_code_input)).setText(code);
        dialog.findViewById(R.id.apply_button).performClick();
        return dialog;
    }

    @Test
    public void promoCodeMustMatch() throws Exception {
        GraffitiSubscribeActivity activity = subscribe("Splash");
        // promoCode is set directly, since nothing else in the program gives it a value.
        activity.promoCode = "SPRING";
        Dialog dialog = openPromo(activity, "WINTER");
        // A wrong code shows the error toast, disables apply, shows the status view and leaves
        // premium off; close then dismisses the dialog.
        assertEquals("Enter valid promotion code", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.findViewById(R.id.apply_button).isEnabled());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.status_view).getVisibility());
        dialog.findViewById(R.id.close_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs().isPurchased());

        // The matching code grants premium, finishes the screen and starts the chooser.
        openPromo(activity, "SPRING");
        assertEquals("Premium Activated Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().isPurchased());
        assertTrue(activity.isFinishing());
        assertEquals(GraffitiSelectWatchBGActivity.class.getName(), screen(shadowOf(activity).getNextStartedActivity()));
    }

    /**
     * Each tap builds a new billing client and queries purchases; the outcome is read from the
     * preferences after settling.
     */
    static boolean restore(GraffitiSubscribeActivity activity) throws Exception {
        activity.binding.restoreButton.performClick();
        Launch.settle();
        return prefs().isPurchased();
    }

    @Test
    public void restoreSetsPremiumOnlyOnFoundPurchase() throws Exception {
        GraffitiSubscribeActivity activity = subscribe(null);
        PlayBillingClient.purchases.add(new Purchase("inapp", "pro"));
        // An in-app purchase of another product leaves premium off.
        assertFalse(restore(activity));
        PlayBillingClient.purchases.add(new Purchase("inapp", "all_features"));
        assertTrue(restore(activity));
        PlayBillingClient.purchases.clear();
        // Premium stays on once the purchase is gone, because a query that finds none does not
        // clear it.
        assertTrue(restore(activity));

        // A disconnect during restore shows the retry toast.
        new SubscriptionConnectionListener(activity, activity.billingClient).onDisconnected();
        assertEquals("Something want wrong, Try again", ShadowToast.getTextOfLatestToast());
        // Opened with FROM null, Back finishes without starting any screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
