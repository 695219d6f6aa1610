// Stand-in for a androidx.recyclerview.widget.DefaultItemAnimator set up without change
// animations: a changed item is rebound in place instead of cross-faded.
package unnamed;

public final class QuietItemAnimator extends ListItemAnimator {
    public QuietItemAnimator() {
        this.supportsChangeAnimations = false;
    }
}
