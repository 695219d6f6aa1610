// Stand-in for androidx.appcompat.app.AlertController: holds what an AppDialog shows (title,
// icon, custom view, item list, custom panel) and lays it out in the dialog's window when the
// dialog is created.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.dalneria.launcher.R;

public final class DialogController {
    public final Context context;
    public final AppDialog dialog;
    public final Window window;
    public CharSequence title;
    public Drawable icon;
    /** Custom view shown instead of the title and icon. */
    public View customView;
    /** The dialog's content view. */
    public FrameLayout customPanel;
    /** Whether explicit spacing was given for the content view (none here: it fills its panel). */
    public boolean customPanelShown;
    public TextView titleView;
    public ImageView iconView;
    public ListAdapter listAdapter;
    public int checkedItem = -1;
    public AlertController$RecycleListView listView;
    public final int listLayout = R.layout.abc_select_dialog_material;
    public final int singleChoiceLayout = android.R.layout.select_dialog_singlechoice;
    public final int multiChoiceLayout = android.R.layout.select_dialog_multichoice;
    public final int listItemLayout = android.R.layout.select_dialog_item;

    public DialogController(Context context, AppDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        // The window is only stored here and never used, whereas AlertController finds its panels
        // in the window after setting the content view.
        this.window = window;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, this.context.getResources().getDisplayMetrics());
    }

    /**
     * Builds the dialog's content from what was set: the custom title view or a title row (icon,
     * title), then the item list, then the content view.
     */
    public void installContent() {
        // Unlike AlertController, which inflates its alert dialog layout and also sets up the
        // message and the positive, negative and neutral buttons, this stub builds a plain
        // vertical LinearLayout in code and shows no message or buttons.
        LinearLayout root = new LinearLayout(this.context);
        root.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams match = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (this.customView == null && (this.title != null || this.icon != null)) {
            LinearLayout header = new LinearLayout(this.context);
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.setGravity(Gravity.CENTER_VERTICAL);
            header.setPadding(dp(24), dp(18), dp(24), dp(8));
            this.iconView = new ImageView(this.context);
            if (this.icon != null) {
                this.iconView.setImageDrawable(this.icon);
                this.iconView.setPadding(0, 0, dp(8), 0);
            } else {
                this.iconView.setVisibility(View.GONE);
            }
            header.addView(this.iconView, new LinearLayout.LayoutParams(dp(32) + dp(8), dp(32)));
            this.titleView = new TextView(this.context);
            this.titleView.setTextAppearance(android.R.style.TextAppearance_Material_DialogWindowTitle);
            this.titleView.setText(this.title);
            if (this.title == null) {
                this.titleView.setVisibility(View.GONE);
            }
            header.addView(this.titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            root.addView(header, match);
        }
        if (this.customView != null) {
            ViewGroup oldParent = (ViewGroup) this.customView.getParent();
            if (oldParent != null) {
                oldParent.removeView(this.customView);
            }
            root.addView(this.customView, match);
        }
        ListView list = this.listView;
        if (list != null && this.listAdapter != null) {
            list.setAdapter(this.listAdapter);
            int checked = this.checkedItem;
            if (checked > -1) {
                list.setItemChecked(checked, true);
                list.setSelection(checked);
            }
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        if (this.customPanel != null) {
            ViewGroup oldParent = (ViewGroup) this.customPanel.getParent();
            if (oldParent != null) {
                oldParent.removeView(this.customPanel);
            }
            root.addView(this.customPanel, match);
        }
        this.dialog.setContentView(root);
    }
}
