/*
 * Inflates the subscribe layout with no parent and looks up the price text and the restore and
 * promo code buttons once into final fields. Its root is exposed as rootLayout rather than root,
 * unlike the other bindings.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.R;

/**
 * View binding of res/layout/subscribe.xml.
 */
public final class SubscribeBinding {
    public final LinearLayout rootLayout;
    public final TextView priceText;
    public final Button restoreButton;
    public final Button promoCodeButton;

    private SubscribeBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
        priceText = rootLayout.findViewById(R.id.price_text);
        restoreButton = rootLayout.findViewById(R.id.restore_button);
        promoCodeButton = rootLayout.findViewById(R.id.promo_code_button);
    }

    public static SubscribeBinding inflate(LayoutInflater inflater) {
        // The cast needs a LinearLayout root; any other root throws ClassCastException.
        return new SubscribeBinding((LinearLayout) inflater.inflate(R.layout.subscribe, null, false));
    }
}
