package unnamed;

/**
 * The task a home card has pending on its view (CardItemViewHolder.pendingUpdate): posted with a
 * delay and removed from the view when the gesture ends first. LongPressRunnable is the one posted.
 */
public abstract class IconUpdateTask implements Runnable {
}
