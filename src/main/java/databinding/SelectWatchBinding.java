/*
 * Inflates the face chooser's layout with no parent and looks up its views once into final fields.
 * These are the more-menu anchor, the large preview, the analog and digital tabs, the two markers
 * under them, the digital options label and the face grid. The digital tab's selected state is
 * what MoreMenuCallback reads to choose which index to pass.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import syvatia.streetartwatchface.youngstergraffitiartonwatch.R;

/** View binding of activity_select_watch (the watch face chooser). */
public final class SelectWatchBinding {
    public final View root;
    public final TextView more;
    public final ImageView preview;
    public final TextView analogTab;
    public final TextView digitalTab;
    /**
     * Field names follow the layout ids selectd_analog and selectd_digital, so renaming one means
     * renaming its id too.
     */
    public final View selectdAnalog;
    public final View selectdDigital;
    public final TextView digitalOptions;
    public final GridView watchList;

    private SelectWatchBinding(View root) {
        this.root = root;
        more = root.findViewById(R.id.more);
        preview = root.findViewById(R.id.preview);
        analogTab = root.findViewById(R.id.analog_tab);
        digitalTab = root.findViewById(R.id.digital_tab);
        selectdAnalog = root.findViewById(R.id.selectd_analog);
        selectdDigital = root.findViewById(R.id.selectd_digital);
        digitalOptions = root.findViewById(R.id.digital_options);
        watchList = root.findViewById(R.id.watch_list);
    }

    public static SelectWatchBinding inflate(LayoutInflater inflater) {
        return new SelectWatchBinding(inflater.inflate(R.layout.activity_select_watch, null, false));
    }
}
