/*
 * In onCreate, one billing client connects through BillingConnectionListener, which the tests show
 * filling the price. Each restore tap builds a fresh client and connects it with
 * SubscriptionConnectionListener. The promo button opens a dialog whose apply button goes to
 * PromoCodeClickListener. GrafitiPreferenceBilling holds the base class's preferences. Back starts
 * the chooser only when the FROM extra is "Splash", and finishes in every case.
 */
package syvatia.streetartwatchface.youngstergraffitiartonwatch.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.listeners.BillingConnectionListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.PromoCodeClickListener;
import app.listeners.PurchaseUpdateListener;
import app.listeners.SubscriptionConnectionListener;

import billing.PlayBillingClient;
import billing.ProductInfo;

import databinding.PromoDialogBinding;
import databinding.SubscribeBinding;

import helpers.GraffitiPreferences;

import java.util.ArrayList;

/**
 * Offers the "all_features" product: shows its price, restores an earlier purchase and takes a
 * promotion code. Back goes on to the face chooser when the screen was opened from the splash.
 */
public class GraffitiSubscribeActivity extends GraffitiBaseActivity {
    public static final int INITIAL_VALUE = 0;
    public PlayBillingClient billingClient;
    public SubscribeBinding binding;
    /**
     * Stays empty when no usable all_features in-app product reaches the screen, as the tests
     * check.
     */
    public final ArrayList<ProductInfo> productDetailsList = new ArrayList<>();
    /** The accepted promotion code. The program never sets it, so no code is accepted. */
    public String promoCode;
    public GraffitiPreferences GrafitiPreferenceBilling;

    /**
     * Toasts through the view's context, so a caller holding only a view can report a message.
     */
    public static void showMessage(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = SubscribeBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        GrafitiPreferenceBilling = getPrefs();
        billingClient = new PlayBillingClient(true, this, new PurchaseUpdateListener());
        billingClient.startConnection(new BillingConnectionListener(this));
        binding.restoreButton.setOnClickListener(view -> {
            // Each tap gets its own client, passed to its listener along with this activity.
            PlayBillingClient client = new PlayBillingClient(true, this, new PurchaseUpdateListener());
            client.startConnection(new SubscriptionConnectionListener(this, client));
        });
        binding.promoCodeButton.setOnClickListener(view -> showPromoDialog());
    }

    private void showPromoDialog() {
        Dialog dialog = new Dialog(this);
        PromoDialogBinding dialogBinding = PromoDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.root);
        dialogBinding.applyButton.setOnClickListener(new PromoCodeClickListener(dialogBinding, this, dialog));
        dialogBinding.closeButton.setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Comparing from the constant side gives false, not an exception, when FROM is missing.
        if ("Splash".equals(getIntent().getStringExtra("FROM"))) {
            startActivity(new Intent(this, GraffitiSelectWatchBGActivity.class));
        }
        // Runs either way, so Back always closes this screen.
        finish();
    }
}
