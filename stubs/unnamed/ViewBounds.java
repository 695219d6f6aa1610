// Stand-in for the bounds holder of OrientationHelper's subscriber form (androidx.recyclerview
// ViewBoundsCheck's bounds): a parent and a child range along one axis.
package unnamed;

public final class ViewBounds {
}
