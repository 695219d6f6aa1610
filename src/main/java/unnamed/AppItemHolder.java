package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.launcher.R;

/** A row of the app manager (item_app_manage): the app's icon, its label and its check box. */
public final class AppItemHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;
    public final CheckBox check;

    public AppItemHolder(View itemView) {
        super(itemView);
        this.icon = (ImageView) itemView.findViewById(R.id.icon);
        this.label = (TextView) itemView.findViewById(R.id.name);
        this.check = (CheckBox) itemView.findViewById(R.id.app_check);
    }
}
