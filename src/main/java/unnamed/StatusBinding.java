package unnamed;

import android.view.View;
import android.widget.TextView;

/** The home status panel: its container, the progress indicator, title, message and action button. */
public final class StatusBinding {
    public final View statusContainer;
    public final View statusIndicator;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView actionButton;

    public StatusBinding(View statusContainer, View statusIndicator, TextView titleView, TextView messageView, TextView actionButton) {
        this.statusContainer = statusContainer;
        this.statusIndicator = statusIndicator;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionButton = actionButton;
    }
}
