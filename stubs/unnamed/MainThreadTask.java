// Stand-in for the runnable androidx.core.content.res.ResourcesCompat.FontCallback posts to report
// a failed font load on the main thread. AppCompatTextHelper's failure callback keeps the text
// view's current typeface, so running it leaves everything as it is.
package unnamed;

public final class MainThreadTask implements Runnable {
    @Override
    public void run() {
        // A failed font load keeps the current typeface: nothing to change on the view.
    }
}
