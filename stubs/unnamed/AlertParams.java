// Stand-in for androidx.appcompat.app.AlertController.AlertParams: what a dialog builder collects
// before AlertDialogBuilder.create() copies it to the dialog's controller.
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public final class AlertParams {
    public final ContextWrapper context;
    public final LayoutInflater inflater;
    public CharSequence title;
    public Drawable icon;
    /** Custom view shown instead of the title and icon (setCustomTitle). */
    public View customView;
    /** Content frame of the dialog (setView). */
    public FrameLayout customFrame;
    public ListAdapter adapter;
    public boolean isSingleChoice;
    public int checkedItem = -1;
    /** Click listener of the list's items (given with the adapter). */
    public DialogInterface.OnClickListener onItemClickListener;
    public DialogKeyHandler onKeyListener;

    public AlertParams(ContextWrapper context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
