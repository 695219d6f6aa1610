// Stand-in for androidx.constraintlayout.core.widgets.ConstraintWidgetContainer (the parent of the
// widgets; LayoutWidgetContainer extends it) and its static measure step (BasicMeasure): asks the
// measurer for a widget's size and stores it in the widget.
package unnamed;

import android.view.View;

public class GuideWidget extends LayoutWidget {
    /** Measures widget through measurer; returns whether another solver pass is needed. */
    public static boolean measure(ConstraintWidget widget, ChildMeasurer measurer, Callback measure) {
        if (measurer == null) {
            return false;
        }
        if (widget.visibility == View.GONE || widget instanceof JoinWidget || widget instanceof BarrierWidget) {
            measure.measuredWidth = 0;
            measure.measuredHeight = 0;
            return false;
        }
        measure.horizontalBehavior = widget.listDimensionBehaviors[0];
        measure.verticalBehavior = widget.listDimensionBehaviors[1];
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        measure.needsSolverPass = false;
        measure.strategy = 0;
        // A match-constraint axis held on one side only is measured as wrap content.
        if (measure.horizontalBehavior == MATCH_CONSTRAINT && widget.hasDanglingDimension(0)
                && widget.matchConstraintDefaultWidth == 0 && widget.dimensionRatio <= 0f) {
            measure.horizontalBehavior = WRAP_CONTENT;
        }
        if (measure.verticalBehavior == MATCH_CONSTRAINT && widget.hasDanglingDimension(1)
                && widget.matchConstraintDefaultHeight == 0 && widget.dimensionRatio <= 0f) {
            measure.verticalBehavior = WRAP_CONTENT;
        }
        measurer.measureWidget((LayoutWidget) widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.hasBaseline;
        widget.baselineDistance = measure.measuredBaseline;
        widget.measureRequested = false;
        measure.strategy = 0;
        return measure.needsSolverPass;
    }
}
