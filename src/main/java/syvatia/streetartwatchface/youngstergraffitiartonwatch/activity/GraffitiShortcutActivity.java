/*
 * Lets the user set the four corner shortcuts of a watch face and send them to a paired watch.
 * onCreate shows slots by watch type and an asset JSON, then restores the switch and the four
 * positions from preferences. It also wires every spinner and button to listener classes that
 * receive this activity. The position fields, dropdownItems and contextActivity are written in
 * onCreate and read by those listeners and by onBackPressed, so onCreate must run first.
 * toggleShortcut packs the stored positions into one message for the watch, and onResume
 * reconnects and resyncs the switch with the purchase state.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.google.nativetemplates.utils.NativeAdLoader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.wearable.Wearable;

import runtime.KotlinUtils;

import adapters.DropdownAdapter;

import admanager.AdManager;

import ads.InterstitialController;

import app.dispatch.DispatchRunnable;

import app.listeners.BottomLeftClickListener;
import app.listeners.BottomLeftItemListener;
import app.listeners.BottomRightClickListener;
import app.listeners.BottomRightItemListener;
import app.listeners.DropdownClickListener;
import app.listeners.HelpClickListener;
import app.listeners.MessageSendTask;
import app.listeners.ShortcutToggleListener;
import app.listeners.TopLeftItemListener;
import app.listeners.TopRightItemListener;

import databinding.GraffitiBinding;

import helpers.DialogHelper;
import helpers.TopRightClickListener;

public final class GraffitiShortcutActivity extends GraffitiBaseActivity {
    /**
     * Set to this in onCreate; each read in onBackPressed throws an uninitialized-property error
     * while it is still null.
     */
    public GraffitiShortcutActivity contextActivity;

    public boolean isBottom;
    public boolean isLeft;
    public static final int INITIAL_VALUE = 0;
    public boolean isDigital;
    /**
     * One-shot flag: onResume clears it before acting, so each true value causes exactly one
     * resync of the switch with the purchase state.
     */
    public boolean shouldRecheckShortcut;
    /**
     * The defaults 1 to 4 match the preference defaults for TOP_LEFT through BOTTOM_RIGHT and
     * index into dropdownItems, giving "Alarm", "Calendar", "Find.Phone" and "Flash".
     */
    public int topLeftPos = 1;
    public int topRightPos = 2;
    public int bottomLeftPos = 3;
    public int bottomRightPos = 4;
    public boolean shortcutsChanged;
    public boolean isShortcutPending;
    /**
     * The eleven shortcut labels; index 0 is "None", and a stored position is used directly as an
     * index into this array.
     */
    public String[] dropdownItems;
    private GraffitiBinding binding;

    /**
     * Inflates on the first call and caches the result, so every later call, including the many in
     * onCreate, returns the same views that setContentView attached.
     */
    public final GraffitiBinding getBinding() {
        if (binding == null) {
            binding = GraffitiBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    /**
     * Builds a new InstallStateManager on each call; no instance is kept between calls.
     */
    public final InstallStateManager getStateManager() {
        return new InstallStateManager(this);
    }

    public final void toggleShortcut(boolean toggleState) {

        // Example: with nothing stored and toggleState true, the message is
        // "toggleShort_true_1_2_3_4". The positions come from preferences, not from the fields, so
        // spinner choices not yet saved are not sent.
        String message = "toggleShort_" + toggleState + "_" + getPrefs().prefs.getInt("TOP_LEFT", 1) + "_"
                + getPrefs().prefs.getInt("TOP_RIGHT", 2) + "_" + getPrefs().prefs.getInt("BOTTOM_LEFT", 3) + "_"
                + getPrefs().prefs.getInt("BOTTOM_RIGHT", 4);
        // A new GoogleApiClient with the Wearable API is built on every call; no connect call is
        // made here, and the client is handed to MessageSendTask.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(Wearable.API);
        GoogleApiClient client = builder.build();
        // The send runs on a new thread so the main thread does not wait on it; the activity is
        // passed along with the client and the message.
        Thread sender = new Thread(new MessageSendTask(client, message, this));
        sender.start();
    }

    @Override
    public final void onBackPressed() {
        // hasUnsavedChanges comes from the base class. When it is set, leaving requires confirming
        // the dialog; otherwise the back press goes through the interstitial controller.
        if (hasUnsavedChanges) {
            GraffitiShortcutActivity graffitiShortcutActivity = this.contextActivity;
            if (graffitiShortcutActivity == null) {
                KotlinUtils.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            DialogHelper.show(graffitiShortcutActivity, "Discard Changes", "Changes will not be saved. Do you want to proceed?", "NO", "YES", true, new DialogHelper.DialogCallback() {
                @Override
                public final void onConfirm() {
                    GraffitiShortcutActivity activity = GraffitiShortcutActivity.this;
                    // Writes the stored switch status back as it was read, then closes the screen
                    // without going through the ad path.
                    activity.getPrefs().putBoolean("toggle_button_status", activity.getPrefs().getBoolean("toggle_button_status", false));
                    activity.finish();
                }

                @Override
                public final void onCancel() {}
            });
        } else {
            GraffitiShortcutActivity graffitiShortcutActivity2 = this.contextActivity;
            if (graffitiShortcutActivity2 == null) {
                KotlinUtils.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            InterstitialController controller = AdManager.getInstance(graffitiShortcutActivity2);
            GraffitiShortcutActivity graffitiShortcutActivity3 = this.contextActivity;
            if (graffitiShortcutActivity3 == null) {
                KotlinUtils.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // When showOnBack returns false the normal back handling runs; when it returns true
            // this method does nothing more.
            if (!controller.showOnBack(graffitiShortcutActivity3, true)) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The whole body is wrapped so that checked exceptions, such as the JSONException from
        // parsing, pass through rethrow without a throws clause.
        try {
            super.onCreate(bundle);
            setContentView(getBinding().root);
            FrameLayout adContainer = getBinding().adContainer;

            NativeAdLoader.load(this, adContainer);
            getBinding().digitalPanel.setVisibility(View.VISIBLE);
            getBinding().analogPanel.setVisibility(View.GONE);
            getBinding().defaultPanel.setVisibility(View.GONE);
            getBinding().watchPanel.setVisibility(View.GONE);
            getBinding().hintPanel.setVisibility(View.VISIBLE);
            getBinding().bottomHint.setVisibility(View.GONE);
            getBinding().adView.setVisibility(View.GONE);
            // Must be set before any back press, since onBackPressed throws while it is null.
            contextActivity = this;
            GraffitiBinding binding = getBinding();
            // The hint panel serves as the action bar with the up arrow enabled; selecting it
            // arrives in onOptionsItemSelected.
            setActionBar(binding.hintPanel);
            if (getActionBar() != null) {
                ActionBar actionBar = getActionBar();
                KotlinUtils.checkNotNull(actionBar);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            // Only a digital watch reads the asset JSON; any other type shows all four slots.
            isDigital = getPrefs().prefs.getBoolean("watch_type_digital", false);
            String watchUrl = getIntent().getStringExtra("selected_url_list");
            // The selected_url_list extra is required, so a missing extra fails here even though
            // the value is not used afterward; selected_pos is read and discarded.
            KotlinUtils.checkNotNull(watchUrl);
            getIntent().getIntExtra("selected_pos", 0);

            getBinding().extraPanel.setVisibility(View.GONE);

            if (isDigital) {
                // basePath comes from the base class, and the JSON file is opened from the app's
                // assets under it.
                String file = basePath + "/grafiti_data.json";
                KotlinUtils.checkNotNullParameter(file, "file");
                String jsonString;
                try {
                    InputStream stream = getAssets().open(file);
                    KotlinUtils.checkNotNullExpressionValue(stream, "context.assets.open(file)");


                    byte[] buffer = new byte[stream.available()];
                    stream.read(buffer);
                    stream.close();
                    jsonString = new String(buffer, StandardCharsets.UTF_8);
                } catch (IOException e) {
                    // An IOException prints its trace and then ends onCreate with an exception
                    // instead of continuing without data.
                    e.printStackTrace();
                    KotlinUtils.checkNotNull(null);
                    throw null;
                }

                JSONObject jsonObject = new JSONObject(jsonString);


                // Values are read through toString and parseBoolean, so both a JSON true and the
                // string "true" in any case count as true, and any other value counts as false. A
                // missing key throws JSONException; color is read and discarded.
                isBottom = Boolean.parseBoolean(jsonObject.get("is_bottom").toString());
                isLeft = Boolean.parseBoolean(jsonObject.get("is_left").toString());
                jsonObject.get("color").toString();
                Log.e("TAG", "onCreate:isBottom+" + isBottom + " ");
                Log.e("TAG", "onCreate:is_left+" + isLeft + " ");

                // Slot table: is_bottom shows both bottom slots and hides both left ones;
                // otherwise is_left shows both left slots; with neither set, only slot A of each
                // side shows. is_bottom wins when both are true.
                if (isBottom) {
                    getBinding().bottomSlotA.setVisibility(View.VISIBLE);
                    getBinding().bottomSlotB.setVisibility(View.VISIBLE);

                    getBinding().leftSlotA.setVisibility(View.GONE);
                    getBinding().leftSlotB.setVisibility(View.GONE);
                } else {
                    if (isLeft) {
                        getBinding().bottomSlotA.setVisibility(View.GONE);
                        getBinding().bottomSlotB.setVisibility(View.GONE);

                        getBinding().leftSlotA.setVisibility(View.VISIBLE);
                        getBinding().leftSlotB.setVisibility(View.VISIBLE);

                    } else {
                        getBinding().bottomSlotA.setVisibility(View.VISIBLE);
                        getBinding().bottomSlotB.setVisibility(View.GONE);

                        getBinding().leftSlotA.setVisibility(View.VISIBLE);
                        getBinding().leftSlotB.setVisibility(View.GONE);

                    }
                }

            } else {
                getBinding().bottomSlotA.setVisibility(View.VISIBLE);
                getBinding().bottomSlotB.setVisibility(View.VISIBLE);

                getBinding().leftSlotA.setVisibility(View.VISIBLE);
                getBinding().leftSlotB.setVisibility(View.VISIBLE);
            }

            GraffitiBinding binding2 = getBinding();
            HelpClickListener helpClickListener = new HelpClickListener(this);
            binding2.helpButton.setOnClickListener(helpClickListener);
            // The saved switch state sets both the switch and whether the shortcut view draws
            // shortcuts; the hint is visible only while the switch is off.
            boolean toggle = getPrefs().prefs.getBoolean("toggle_button_status", false);
            getBinding().toggleSwitch.setChecked(toggle);
            if (toggle) {
                getBinding().toggleHint.setVisibility(View.GONE);
                getBinding().shortcutView.setShortCutVisible(true);
            } else {
                getBinding().toggleHint.setVisibility(View.VISIBLE);
                getBinding().shortcutView.setShortCutVisible(false);
            }
            GraffitiBinding binding3 = getBinding();
            ShortcutToggleListener shortcutToggleListener = new ShortcutToggleListener(this);
            binding3.toggleSwitch.setOnClickListener(shortcutToggleListener);


            // Stored positions must lie in 0..10 to index this array in the lookups below.
            String[] data = {"None", "Alarm", "Calendar", "Find.Phone", "Flash", "G.Maps", "G.Play", "Settings", "Stopwatch", "Timer", "Translate"};
            dropdownItems = data;
            // One adapter instance backs all four spinners and is also handed to every listener
            // below.
            DropdownAdapter adapter = new DropdownAdapter(this, data);
            getBinding().topLeftSpinner.setAdapter(adapter);
            getBinding().topRightSpinner.setAdapter(adapter);
            getBinding().bottomLeftSpinner.setAdapter(adapter);
            getBinding().bottomRightSpinner.setAdapter(adapter);

            //logic to select default item and change values on view


            topLeftPos = getPrefs().prefs.getInt("TOP_LEFT", 1);
            // Each corner repeats the same steps: load the saved position into its field, show its
            // name on the preview via getShortcutName, and put the label into the spinner.
            GraffitiBinding binding4 = getBinding();
            int topLeftPosition = topLeftPos;
            String y6 = getShortcutName(topLeftPosition);
            binding4.shortcutView.setTopLeft(y6);
            // Position 0 ("None") still updates the preview but leaves the spinner text as it was
            // laid out, because the check is strictly greater than zero.
            if (topLeftPos > 0) {
                GraffitiBinding binding7 = getBinding();
                String itemName6 = data[topLeftPos];
                binding7.topLeftSpinner.setText(itemName6, false);
            }
            topRightPos = getPrefs().prefs.getInt("TOP_RIGHT", 2);
            GraffitiBinding binding5 = getBinding();
            int topRightPosition = topRightPos;
            String str9 = getShortcutName(topRightPosition);
            binding5.shortcutView.setTopRight(str9);
            if (topRightPos > 0) {
                GraffitiBinding binding8 = getBinding();
                String itemName7 = data[topRightPos];
                binding8.topRightSpinner.setText(itemName7, false);
            }
            bottomLeftPos = getPrefs().prefs.getInt("BOTTOM_LEFT", 3);
            GraffitiBinding binding6 = getBinding();
            int bottomLeftPosition = bottomLeftPos;
            String str8 = getShortcutName(bottomLeftPosition);
            binding6.shortcutView.setBottomLeft(str8);
            if (bottomLeftPos > 0) {
                GraffitiBinding binding9 = getBinding();
                String itemName8 = data[bottomLeftPos];
                binding9.bottomLeftSpinner.setText(itemName8, false);
            }
            bottomRightPos = getPrefs().prefs.getInt("BOTTOM_RIGHT", 4);
            GraffitiBinding binding23 = getBinding();
            int bottomRightPosition = bottomRightPos;
            String bottomRightPositionStr = getShortcutName(bottomRightPosition);
            binding23.shortcutView.setBottomRight(bottomRightPositionStr);
            if (bottomRightPos > 0) {
                GraffitiBinding binding10 = getBinding();
                String item = data[bottomRightPos];
                binding10.bottomRightSpinner.setText(item, false);
            }
            GraffitiBinding binding11 = getBinding();
            // Item selection is handled per corner; the two top listeners take an extra argument 1
            // that the bottom ones do not.
            AdapterView.OnItemClickListener listener = new TopLeftItemListener(this, adapter, 1);
            binding11.topLeftSpinner.setOnItemClickListener(listener);
            GraffitiBinding binding12 = getBinding();
            AdapterView.OnItemClickListener listener2 = new TopRightItemListener(this, adapter, 1);
            binding12.topRightSpinner.setOnItemClickListener(listener2);
            GraffitiBinding binding13 = getBinding();
            AdapterView.OnItemClickListener listener3 = new BottomLeftItemListener(this, adapter);
            binding13.bottomLeftSpinner.setOnItemClickListener(listener3);
            GraffitiBinding binding14 = getBinding();
            AdapterView.OnItemClickListener listener4 = new BottomRightItemListener(this, adapter);
            binding14.bottomRightSpinner.setOnItemClickListener(listener4);

            GraffitiBinding binding15 = getBinding();
            // The field and its end icon each get their own listener instance for the same corner.
            binding15.topLeftSpinner.setOnClickListener(new DropdownClickListener(this, adapter, 1));
            GraffitiBinding binding16 = getBinding();
            binding16.topLeftLayout.setEndIconOnClickListener(new DropdownClickListener(this, adapter, 1));
            GraffitiBinding binding17 = getBinding();
            binding17.topRightSpinner.setOnClickListener(new TopRightClickListener(this, 1, adapter));
            GraffitiBinding binding18 = getBinding();
            binding18.topRightLayout.setEndIconOnClickListener(new TopRightClickListener(this, 1, adapter));
            GraffitiBinding binding19 = getBinding();
            binding19.bottomLeftSpinner.setOnClickListener(new BottomLeftClickListener(this, adapter));
            GraffitiBinding binding20 = getBinding();
            binding20.bottomLeftLayout.setEndIconOnClickListener(new BottomLeftClickListener(this, adapter));
            GraffitiBinding binding21 = getBinding();
            binding21.bottomRightSpinner.setOnClickListener(new BottomRightClickListener(this, adapter));
            GraffitiBinding binding22 = getBinding();
            binding22.bottomRightLayout.setEndIconOnClickListener(new BottomRightClickListener(this, adapter));
            // Apply builds a DispatchRunnable with 3 and this activity and runs it synchronously
            // inside the click.
            getBinding().applyButton.setOnClickListener(view -> new DispatchRunnable(3, this).run());
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only tells the compiler that onCreate ends here.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        KotlinUtils.checkNotNullParameter(menuItem, "item");
        // This id first runs the same unsaved-changes and ad logic as the back key, and the base
        // call still runs afterward; any other item goes straight to the base class.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // A new MainThreadCallback is registered on each resume, so its results land on the main
        // thread.
        getWearHelper().connect(new MainThreadCallback(this));
        boolean toggleState = false;
        // The ad placeholder is hidden for purchased users and shown otherwise, and it is checked
        // again on every resume.
        if (getPrefs().isPurchased()) {
            getBinding().adPlaceholder.setVisibility(View.GONE);
        } else {
            getBinding().adPlaceholder.setVisibility(View.VISIBLE);
        }
        // The flag is cleared before the purchase check, so a later resume does not repeat the
        // resync.
        if (shouldRecheckShortcut) {
            shouldRecheckShortcut = false;
            // A purchase turns the switch on and saves true; no purchase forces it off and saves
            // false, and the preview's toggle state follows either way.
            if (getPrefs().isPurchased()) {
                toggleState = true;
                getBinding().toggleSwitch.setChecked(true);

                getPrefs().putBoolean("toggle_button_status", true);

                getBinding().toggleHint.setVisibility(View.GONE);
            } else {
                getPrefs().putBoolean("toggle_button_status", false);

                getBinding().toggleSwitch.setChecked(false);
                getBinding().toggleHint.setVisibility(View.VISIBLE);
            }
            getBinding().shortcutView.setToggleState(toggleState);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, and T is inferred as RuntimeException at the
        // call site, so the original exception object is thrown unchanged.
        throw (T) thrown;
    }

}
