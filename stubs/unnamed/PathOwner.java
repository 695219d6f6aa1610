// Stand-in for com.google.android.material.shape.ShapeAppearancePathProvider.PathListener: the
// shape drawable (target) that is given a shadow drawer for each corner and edge of a path.
package unnamed;

public final class PathOwner {
    public final ViewTarget target;

    public PathOwner(ViewTarget target) {
        this.target = target;
    }
}
