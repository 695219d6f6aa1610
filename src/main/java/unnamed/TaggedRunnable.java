package unnamed;

import com.dalneria.launcher.feature.home.MainActivity;

/**
 * A Runnable carrying a tag, whose kind says what it runs.
 *   5: the differ committed a home state's items (MainActivityDelegate 0): the activity finishes
 *      its first render (fade in, fully drawn) and checks the weather hint (first = MainActivity,
 *      tag = the HomeUiState).
 * Any other kind runs first as a Runnable.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object tag;

    public TaggedRunnable(int kind, Object first, Object tag) {
        this.kind = kind;
        this.first = first;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (this.kind == 5) {
            ((MainActivity) this.first).onHomeStateCommitted((HomeUiState) this.tag);
            return;
        }
        ((Runnable) this.first).run();
    }
}
