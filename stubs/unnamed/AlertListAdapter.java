// Stand-in for androidx.appcompat.app.AlertController.CheckedItemAdapter: an ArrayAdapter of the
// dialog's items with stable ids (a null array gives an empty list).
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

public final class AlertListAdapter extends android.widget.ArrayAdapter<Object> {
    public AlertListAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(objects)));
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
