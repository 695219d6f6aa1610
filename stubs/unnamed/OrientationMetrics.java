// Stand-in for androidx.recyclerview.widget.OrientationHelper as the scroll computations
// (AccessibilityHelper) take it: an OrientationHelper; OrientationHelperBase (and so OrientationHelperImpl) extends it.
package unnamed;

public abstract class OrientationMetrics extends OrientationHelper {
    public OrientationMetrics(OrientationLayoutManager layoutManager) {
        super(layoutManager);
    }
}
