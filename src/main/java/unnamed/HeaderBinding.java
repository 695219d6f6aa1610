package unnamed;

import android.widget.TextView;

/** The home header's text views: the time, the date and the lunar date. */
public final class HeaderBinding {
    public final TextView timeView;
    public final TextView dateView;
    public final TextView lunarView;

    public HeaderBinding(TextView timeView, TextView dateView, TextView lunarView) {
        this.timeView = timeView;
        this.dateView = dateView;
        this.lunarView = lunarView;
    }
}
