// Stand-in for a androidx.recyclerview.widget.DefaultItemAnimator set up without change
// animations: the list makes none, so it animates as ListItemAnimator does.
package unnamed;

public final class QuietItemAnimator extends ListItemAnimator {
}
