// Stand-in for androidx.recyclerview.widget.AsyncDifferConfig: the background executor the diff
// runs on and the item callback it diffs with.
package unnamed;

public final class AsyncDifferConfig {
    public final Object backgroundExecutor;
    public final Object diffCallback;

    public AsyncDifferConfig(Object backgroundExecutor, Object diffCallback) {
        this.backgroundExecutor = backgroundExecutor;
        this.diffCallback = diffCallback;
    }
}
