/*
 * The phone-side complication screen has two dropdowns sharing one adapter over dropdownItems, a
 * checkbox and an apply button. onCreate restores the saved indexes and the checkbox. Item clicks
 * only update firstPos and secondPos, so nothing is stored until the confirm dialog is accepted.
 * ComplicationClickListener starts apply, and ApplyCallback records the connection result in
 * watchConnected. confirmApply then shows either a not-connected notice or the confirm dialog, and
 * onDialogConfirmed saves and sends.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import kotlin.jvm.internal.Ref;

import adapters.DropdownAdapter;

import app.listeners.ComplicationClickListener;
import app.listeners.ConfirmDialogClickListener;
import app.listeners.DropdownClickListener;

import databinding.ComplicationBinding;
import databinding.ComplicationConfirmBinding;

import helpers.DialogHelper;

import utils.ToastUtils;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.GraffitiConnectionHelper;
import syvatia.streetartwatchface.youngstergraffitiartonwatch.SendMessageRunnable;

/**
 * Lets the user pick two complications and whether the watch face shows them. Each choice is stored
 * as an index into dropdownItems under FIRST_COMPLICATION and SECOND_COMPLICATION; apply sends
 * "complication_<first>_<second>_<checked>" to the watch after a confirm dialog.
 */
public final class GraffitiComplicationActivity extends GraffitiBaseActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Stored values are positions in this array, and index 0 is None, so the default 0 means no
     * complication. Reordering the array changes what already stored indexes mean.
     */
    public final String[] dropdownItems = {"None", "Date", "Battery", "Steps", "Next Event", "World Clock", "Sunrise"};
    public boolean isSubscriptionOpened;
    public int firstPos;
    public int secondPos;
    /**
     * Inflated lazily by getBinding, so onCreate, the listeners and the dialogs all share one
     * binding.
     */
    private ComplicationBinding binding;

    public final ComplicationBinding getBinding() {
        if (binding == null) {
            binding = ComplicationBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        // Both dropdowns share this one adapter.
        DropdownAdapter adapter = new DropdownAdapter(this, dropdownItems);
        getBinding().firstDropdown.setAdapter(adapter);
        getBinding().secondDropdown.setAdapter(adapter);
        // Index 0 (None) leaves the hint showing.
        firstPos = getPrefs().getInt("FIRST_COMPLICATION", 0);
        secondPos = getPrefs().getInt("SECOND_COMPLICATION", 0);
        // setText with filter false shows the name without filtering the dropdown, which would
        // otherwise narrow the list to matching items.
        if (firstPos > 0) {
            getBinding().firstDropdown.setText(dropdownItems[firstPos], false);
        }
        if (secondPos > 0) {
            getBinding().secondDropdown.setText(dropdownItems[secondPos], false);
        }
        getBinding().confirmCheckbox.setChecked(getPrefs().getBoolean("complication_checkbox_status", false));

        // Opening the first list closes the second, so only one is shown; the dropdown and its end
        // icon share this listener.
        View.OnClickListener openFirst = view -> {
            getBinding().secondDropdown.dismissDropDown();
            getBinding().firstDropdown.showDropDown();
        };
        getBinding().firstDropdown.setOnClickListener(openFirst);
        getBinding().firstLayout.setEndIconOnClickListener(openFirst);
        // The second dropdown uses DropdownClickListener with mode 0, this screen's mode.
        DropdownClickListener openSecond = new DropdownClickListener(this, adapter, 0);
        getBinding().secondDropdown.setOnClickListener(openSecond);
        getBinding().secondLayout.setEndIconOnClickListener(openSecond);
        // A clicked position indexes dropdownItems directly, because both dropdowns show that
        // array.
        getBinding().firstDropdown.setOnItemClickListener((parent, view, position, id) -> firstPos = position);
        getBinding().secondDropdown.setOnItemClickListener((parent, view, position, id) -> secondPos = position);
        getBinding().applyButton.setOnClickListener(new ComplicationClickListener(this));
    }

    /** Runs 500 ms after apply started connecting: asks to confirm when a watch answered. */
    public final void confirmApply() {
        // watchConnected holds whatever ApplyCallback last set. If the check has not answered yet,
        // it still holds false or an earlier result.
        if (!watchConnected) {
            DialogHelper.show(this, "Watch Not Connected", "Wear OS Watch not connected with device", "OK", "CANCEL", false, new DefaultDialogCallback());
            return;
        }
        // A new Dialog is made for each apply. Confirm hands it, with this activity, to
        // ConfirmDialogClickListener, and cancel dismisses it without saving.
        Dialog dialog = new Dialog(this);
        ComplicationConfirmBinding dialogBinding = ComplicationConfirmBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.root);
        dialogBinding.confirm.setOnClickListener(new ConfirmDialogClickListener(this, dialog));
        dialogBinding.cancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /** Saves both choices and the checkbox, then sends them to the watch on its own thread. */
    public final void onDialogConfirmed(boolean checked) {
        // All three values are saved before sending, so they stay stored even if no watch receives
        // the message.
        getPrefs().putInt("FIRST_COMPLICATION", firstPos);
        getPrefs().putInt("SECOND_COMPLICATION", secondPos);
        getPrefs().putBoolean("complication_checkbox_status", checked);
        // The message goes in the Ref.ObjectRef holder that SendMessageRunnable takes. For
        // example, firstPos 1, secondPos 2 and checked true give complication_1_2_true.
        Ref.ObjectRef<String> message = new Ref.ObjectRef<>();
        message.element = "complication_" + firstPos + "_" + secondPos + "_" + checked;
        // A new client is built for each send and handed, with the message, to a background
        // thread, keeping the send off the main thread.
        GoogleApiClient client = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        new Thread(new SendMessageRunnable(client, message)).start();
        // The toast shows as soon as the thread starts, before the send has finished.
        ToastUtils.showToast(this, "Complications apply successful");
    }

    /** Records whether a watch is connected; confirmApply reads it. */
    public static final class ApplyCallback implements GraffitiConnectionHelper.Callback {
        private final GraffitiComplicationActivity activity;

        public ApplyCallback(GraffitiComplicationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void success() {
            activity.watchConnected = true;
        }

        @Override
        public void failed() {
            activity.watchConnected = false;
        }
    }
}
