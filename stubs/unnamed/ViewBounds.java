// Stand-in for the bounds holder of OrientationHelper's subscriber form (androidx.recyclerview
// ViewBoundsCheck's bounds): a parent and a child range along one axis.
package unnamed;

public final class ViewBounds {
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    public final void set(int parentStart, int parentEnd, int childStart, int childEnd) {
        this.parentStart = parentStart;
        this.parentEnd = parentEnd;
        this.childStart = childStart;
        this.childEnd = childEnd;
    }
}
