/*
 * Inflates the promo dialog layout with no parent and looks up the code input, the status text and
 * the apply and close buttons once, keeping them in final fields. Root is typed as a plain View,
 * so no cast constrains the layout's root; the private constructor leaves inflate as the only way
 * in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.R;

/**
 * View binding of res/layout/promo_dialog.xml.
 */
public final class PromoDialogBinding {
    public final View root;
    public final EditText promoCodeInput;
    public final TextView statusView;
    public final Button applyButton;
    public final Button closeButton;

    private PromoDialogBinding(View root) {
        this.root = root;
        promoCodeInput = root.findViewById(R.id.promo_code_input);
        statusView = root.findViewById(R.id.status_view);
        applyButton = root.findViewById(R.id.apply_button);
        closeButton = root.findViewById(R.id.close_button);
    }

    public static PromoDialogBinding inflate(LayoutInflater inflater) {
        return new PromoDialogBinding(inflater.inflate(R.layout.promo_dialog, null, false));
    }
}
