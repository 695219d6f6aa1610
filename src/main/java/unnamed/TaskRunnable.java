package unnamed;

/** A click action run as it is (ClickActionListener 6). */
public interface TaskRunnable extends Runnable {
}
