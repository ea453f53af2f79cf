/*
 * Inflates the complication dialog layout with no parent and looks up its confirm and cancel
 * buttons once, keeping them in final fields. The constructor is private, so inflate is the only
 * way in, and the caller attaches root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.R;

/**
 * View binding of dialog_complication_confirm: the confirm and cancel buttons of the apply dialog.
 */
public final class ComplicationConfirmBinding {
    public final LinearLayout root;
    public final Button confirm;
    public final Button cancel;

    private ComplicationConfirmBinding(LinearLayout root) {
        this.root = root;
        confirm = root.findViewById(R.id.confirm);
        cancel = root.findViewById(R.id.cancel);
    }

    public static ComplicationConfirmBinding inflate(LayoutInflater inflater) {
        // The cast needs a LinearLayout root; any other root throws ClassCastException.
        return new ComplicationConfirmBinding((LinearLayout) inflater.inflate(R.layout.dialog_complication_confirm, null, false));
    }
}
