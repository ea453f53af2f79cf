/*
 * Inflates the apply-confirm layout with no parent and looks up its confirm and cancel text views
 * once, keeping them in final fields. The constructor is private, so inflate is the only way to
 * get one, and the caller must attach root itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.R;

/**
 * View binding of dialog_apply_confirm, the dialog that asks before shortcuts are applied with
 * another face than the last applied one.
 */
public final class ApplyConfirmBinding {
    public final LinearLayout root;
    public final TextView confirm;
    public final TextView cancel;

    private ApplyConfirmBinding(LinearLayout root) {
        this.root = root;
        confirm = root.findViewById(R.id.confirm);
        cancel = root.findViewById(R.id.cancel);
    }

    public static ApplyConfirmBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        return new ApplyConfirmBinding((LinearLayout) inflater.inflate(R.layout.dialog_apply_confirm, null, false));
    }
}
