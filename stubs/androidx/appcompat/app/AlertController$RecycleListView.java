// Stand-in for androidx.appcompat.app.AlertController.RecycleListView (imported under its binary
// name, with the $): the ListView of an alert dialog's items, inflated from
// res/layout/abc_select_dialog_material.xml.
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AlertController$RecycleListView extends ListView {
    public AlertController$RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
