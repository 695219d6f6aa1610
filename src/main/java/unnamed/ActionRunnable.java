package unnamed;

/**
 * A Runnable whose kind says what it runs.
 *   9: the end of the header time fade (HomeActivityHandler mode 1): the new time goes in and the
 *      view fades back in (first = the HeaderController, second = the TimeSnapshot).
 * Any other kind runs first as a Runnable.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (this.kind == 9) {
            HeaderController header = (HeaderController) this.first;
            TimeSnapshot snapshot = (TimeSnapshot) this.second;
            HeaderBinding views = (HeaderBinding) header.binding;
            // A newer tick may have replaced the shown time while this fade ran; the latest wins.
            String time = header.shownTime != null ? header.shownTime : snapshot.timeText;
            views.timeView.setText(time);
            views.timeView.animate().alpha(1.0f).setDuration(140L).start();
            return;
        }
        ((Runnable) this.first).run();
    }
}
