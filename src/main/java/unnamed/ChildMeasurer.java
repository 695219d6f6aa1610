/*
 * Measures one constraint-solver widget through its Android View. The horizontal and vertical
 * behaviours in the Callback, together with the stored parent specs and paddings, become
 * MeasureSpecs. The View is measured with them, the result is clamped to the widget's min and max,
 * a dimension ratio is applied unless the layout disables it, and the View is measured again if
 * the size changed. Results go back into the Callback's measuredWidth, measuredHeight,
 * measuredBaseline, hasBaseline and needsSolverPass. When layout flag 256 is set, canReuseMeasure
 * lets an earlier measurement stand without calling View.measure.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChildMeasurer {
    public final ConstraintLayout host;
    public final ConstraintLayout layout;

    /**
     * These parent specs and padding totals are only read in measureWidget, so a caller must set
     * them before each pass.
     */
    public int parentHeight;
    public int paddingStart;
    public int paddingEnd;
    public int verticalPadding;
    public int parentWidth;
    public int extraSpacing;

    public ChildMeasurer(ConstraintLayout layout, ConstraintLayout host) {
        this.layout = layout;
        this.host = host;
    }

    /**
     * Reuse is allowed for identical specs. It is also allowed when storedSpec is EXACTLY,
     * currentSpec is AT_MOST or UNSPECIFIED (mode 0), and targetSize equals storedSpec's size.
     * Example: storedSpec EXACTLY 300 with currentSpec AT_MOST 500 returns true for targetSize 300
     * and false for 280.
     */
    public static boolean canReuseMeasure(int currentSpec, int storedSpec, int targetSize) {
        if (currentSpec == storedSpec) {
            return true;
        }
        int mode = View.MeasureSpec.getMode(currentSpec);
        int lastMode = View.MeasureSpec.getMode(storedSpec);
        int lastSize = View.MeasureSpec.getSize(storedSpec);

        if (lastMode == View.MeasureSpec.EXACTLY) {
            if (mode == View.MeasureSpec.AT_MOST || mode == 0) {
                return targetSize == lastSize;
            }
        }
        return false;
    }

    public final void measureWidget(LayoutWidget child, Callback measure) {
        WidgetAnchor startAnchor = child.rightAnchor;
        WidgetAnchor endAnchor = child.leftAnchor;

        // Visibility 8 is View.GONE, so a gone child reports zero size and baseline and is never
        // measured.
        if (child.visibility == 8) {
            measure.measuredWidth = 0;
            measure.measuredHeight = 0;
            measure.measuredBaseline = 0;
            return;
        }
        // A widget without a parent returns here and leaves the Callback's measured values as they
        // were.
        if (child.parent == null) {
            return;
        }

        SharedValueStore solverState = ConstraintLayout.q;

        int widthBehavior = measure.horizontalBehavior;
        int heightBehavior = measure.verticalBehavior;
        int width = measure.horizontalDimension;
        int height = measure.verticalDimension;

        int horizontalPadding = this.paddingStart + this.paddingEnd;
        int verticalPad = this.verticalPadding;
        View view = child.view;

        int widthSpec = 0;

        // Case 0 is an exact spec (1073741824 is MeasureSpec.EXACTLY) from horizontalDimension.
        // Cases 1 and 2 ask for WRAP_CONTENT (-2) against parentWidth. Case 3 asks for
        // MATCH_PARENT (-1) after subtracting padding and margins.
        switch (IntUtils.ordinal(widthBehavior)) {
            case 0:
                widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                break;
            case 1:
                widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidth, verticalPad, -2);
                break;
            case 2:
                widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidth, verticalPad, -2);
                boolean isMatchParentW = child.matchConstraintDefaultWidth == 1;
                int behavior = measure.strategy;
                // With strategy 1 or 2, case 2 is pinned to the widget's current width. This
                // happens when strategy is 2, when matchConstraintDefaultWidth is not 1, when the
                // View's measured height already equals the widget height, or when the width is
                // resolved.
                if (behavior == 1 || behavior == 2) {
                    boolean isHeightMatchContent = view.getMeasuredHeight() == child.getHeight();
                    if (behavior == 2 || !isMatchParentW || (isMatchParentW && isHeightMatchContent) || child.isWidthResolved()) {
                        widthSpec = View.MeasureSpec.makeMeasureSpec(child.getWidth(), 1073741824);
                    }
                }
                break;
            case 3:
                // A missing anchor adds no margin. Example: padding 24 with anchor margins 8 and
                // 16 removes 48 from the parent spec.
                int startMargin = endAnchor != null ? endAnchor.margin : 0;
                widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidth,
                        verticalPad + (startAnchor != null ? startMargin + startAnchor.margin : startMargin), -1);
                break;
        }

        int heightSpec = 0;
        switch (IntUtils.ordinal(heightBehavior)) {
            case 0:
                heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                break;
            case 1:
                heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeight, horizontalPadding, -2);
                break;
            case 2:
                heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeight, horizontalPadding, -2);
                boolean isMatchParentH = child.matchConstraintDefaultHeight == 1;
                int behavior = measure.strategy;
                if (behavior == 1 || behavior == 2) {
                    boolean isWidthMatchContent = view.getMeasuredWidth() == child.getWidth();
                    if (behavior == 2 || !isMatchParentH || (isMatchParentH && isWidthMatchContent) || child.isHeightResolved()) {
                        heightSpec = View.MeasureSpec.makeMeasureSpec(child.getHeight(), 1073741824);
                    }
                }
                break;
            case 3:
                // The top margin counts only when endAnchor is non-null, and the bottom margin
                // only when startAnchor is non-null.
                int startMargin = endAnchor != null ? child.topAnchor.margin : 0;
                heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeight,
                        horizontalPadding + (startAnchor != null ? startMargin + child.bottomAnchor.margin : startMargin), -1);
                break;
        }

        // The cached size is returned only if all of these hold: flag 256 is set, the View's
        // measured size matches the widget, both dimensions are smaller than the parent's, the
        // baseline is unchanged, no measure is requested, and both old specs pass canReuseMeasure.
        LayoutWidget cachedChild = (LayoutWidgetContainer) child.parent;
        ConstraintLayout layout = this.layout;
        if (cachedChild != null && BitmapUtils.hasFlag(layout.j, 256)) {
            if (view.getMeasuredWidth() == child.getWidth() && view.getMeasuredWidth() < cachedChild.getWidth() &&
                view.getMeasuredHeight() == child.getHeight() && view.getMeasuredHeight() < cachedChild.getHeight() &&
                view.getBaseline() == child.baselineDistance &&
                !child.isMeasureRequested() &&
                canReuseMeasure(child.lastWidthSpec, widthSpec, child.getWidth()) &&
                canReuseMeasure(child.lastHeightSpec, heightSpec, child.getHeight())) {

                measure.measuredWidth = child.getWidth();
                measure.measuredHeight = child.getHeight();
                measure.measuredBaseline = child.baselineDistance;
                return;
            }
        }

        // These tests compare the raw behaviour values, not the ordinals used by the switches
        // above. A ratio can drive one side only when that side has behaviour 3 and dimensionRatio
        // is positive.
        int widthFlag = widthBehavior == 3 ? 1 : 0;
        int heightFlag = heightBehavior == 3 ? 1 : 0;
        int canResolveH = (heightBehavior == 4 || heightBehavior == 1) ? 1 : 0;
        int canResolveW = (widthBehavior == 4 || widthBehavior == 1) ? 1 : 0;
        int canDeriveHFromW = widthFlag == 0 ? 0 : (child.dimensionRatio > 0.0f ? 1 : 0);
        int canDeriveWFromH = heightFlag == 0 ? 0 : (child.dimensionRatio > 0.0f ? 1 : 0);

        if (view != null) {
            ChildLayoutParams params = (ChildLayoutParams) view.getLayoutParams();
            int finalWidth;
            int finalHeight;
            int baseline;

            boolean checksPassed = (measure.strategy == 1 || measure.strategy == 2);
            boolean isWPCTMatch = (widthFlag != 0 && child.matchConstraintDefaultWidth == 0);
            boolean isHPCTMatch = (heightFlag != 0 && child.matchConstraintDefaultHeight == 0);
            // Measuring is skipped only when strategy is neither 1 nor 2 and both sides are
            // behaviour 3 with default 0. In that case size and baseline are reported as zero.
            boolean needsMeasuring = checksPassed || !(isWPCTMatch && isHPCTMatch);

            if (needsMeasuring) {
                view.measure(widthSpec, heightSpec);
                child.lastWidthSpec = widthSpec;
                child.lastHeightSpec = heightSpec;
                child.measureRequested = false;

                int measuredWidth = view.getMeasuredWidth();
                int measuredHeight = view.getMeasuredHeight();
                baseline = view.getBaseline();

                int minW = child.minWidth;
                // Min is applied before max, and each only when it is positive. For example,
                // measured 50 with min 80 and max 60 gives 80, then 60.
                finalWidth = (minW > 0) ? Math.max(minW, measuredWidth) : measuredWidth;
                int maxW = child.maxWidth;
                finalWidth = (maxW > 0) ? Math.min(maxW, finalWidth) : finalWidth;
                
                int minH = child.minHeight;
                finalHeight = (minH > 0) ? Math.max(minH, measuredHeight) : measuredHeight;
                int maxH = child.maxHeight;
                finalHeight = (maxH > 0) ? Math.min(maxH, finalHeight) : finalHeight;

                // Flag 1 on the layout turns ratio sizing off. Height 100 at ratio 1.5 yields
                // width 150 (150.5 truncated). Width 200 at ratio 1.5 yields height 133.
                boolean useRatio = !BitmapUtils.hasFlag(layout.j, 1);
                if (useRatio) {
                    if (canDeriveHFromW != 0 && canResolveH != 0) {
                        finalWidth = (int) ((finalHeight * child.dimensionRatio) + 0.5f);
                    } else if (canDeriveWFromH != 0 && canResolveW != 0) {
                        finalHeight = (int) ((finalWidth / child.dimensionRatio) + 0.5f);
                    }
                }

                // Only a changed side gets a new EXACTLY spec, the other keeps its first spec. The
                // final size and baseline are read back from the View, which may still differ from
                // the requested numbers.
                if (measuredWidth != finalWidth || measuredHeight != finalHeight) {
                    // Only re-measure if something changed
                    if (measuredWidth != finalWidth) {
                        widthSpec = View.MeasureSpec.makeMeasureSpec(finalWidth, 1073741824);
                    }
                    if (measuredHeight != finalHeight) {
                        heightSpec = View.MeasureSpec.makeMeasureSpec(finalHeight, 1073741824);
                    }
                    view.measure(widthSpec, heightSpec);
                    child.lastWidthSpec = widthSpec;
                    child.lastHeightSpec = heightSpec;
                    child.measureRequested = false;
                    finalWidth = view.getMeasuredWidth();
                    finalHeight = view.getMeasuredHeight();
                    baseline = view.getBaseline();
                }
            } else {
                finalWidth = 0;
                finalHeight = 0;
                baseline = 0;
            }

            boolean baselineExists = baseline != -1;
            // A solver pass is flagged when the final size differs from the dimensions the solver
            // proposed, or when a real baseline differs from the widget's stored one.
            measure.needsSolverPass = (finalWidth != measure.horizontalDimension || finalHeight != measure.verticalDimension);
            boolean forceBaselineAsigning = params.needsBaseline;

            // needsBaseline forces hasBaseline to true even when the View reports -1, and
            // measuredBaseline then stays -1.
            if (forceBaselineAsigning) {
                baselineExists = true;
            }
            if (baselineExists && baseline != -1 && child.baselineDistance != baseline) {
                measure.needsSolverPass = true;
            }

            measure.measuredWidth = finalWidth;
            measure.measuredHeight = finalHeight;
            measure.hasBaseline = baselineExists;
            measure.measuredBaseline = baseline;
        }
    }
}
