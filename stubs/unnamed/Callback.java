// Stand-in for androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure: a measure
// request (behaviours and dimensions per axis, strategy) and its answer (measured size, baseline,
// whether another solver pass is needed).
package unnamed;

public class Callback {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean hasBaseline;
    public boolean needsSolverPass;
    // 0 self dimensions, 1 try given dimensions, 2 use given dimensions.
    public int strategy;
}
