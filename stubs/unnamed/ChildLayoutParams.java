// Stand-in for androidx.constraintlayout.widget.ConstraintLayout.LayoutParams (the fields
// ChildMeasurer and the stand-in ConstraintLayout read); ConstraintLayout.LayoutParams extends it.
// From layout XML it reads, in the app namespace, layout_constraint{Left_toLeftOf, Left_toRightOf,
// Right_toRightOf, Right_toLeftOf, Start_toStartOf, Start_toEndOf, End_toEndOf, End_toStartOf,
// Top_toTopOf, Top_toBottomOf, Bottom_toBottomOf, Bottom_toTopOf, Baseline_toBaselineOf} (an id or
// "parent") and layout_constraint{Horizontal,Vertical}_bias; start/end map to left/right.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public static final int UNSET = -1;
    public static final int PARENT_ID = 0;
    public static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public int leftToLeft = UNSET;
    public int leftToRight = UNSET;
    public int rightToRight = UNSET;
    public int rightToLeft = UNSET;
    public int topToTop = UNSET;
    public int topToBottom = UNSET;
    public int bottomToBottom = UNSET;
    public int bottomToTop = UNSET;
    public int baselineToBaseline = UNSET;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    // Set when the child is aligned on its baseline: its baseline is reported even if -1.
    public boolean needsBaseline;

    public ChildLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            return;
        }
        this.leftToLeft = firstSet(anchor(attrs, "layout_constraintLeft_toLeftOf"), anchor(attrs, "layout_constraintStart_toStartOf"));
        this.leftToRight = firstSet(anchor(attrs, "layout_constraintLeft_toRightOf"), anchor(attrs, "layout_constraintStart_toEndOf"));
        this.rightToRight = firstSet(anchor(attrs, "layout_constraintRight_toRightOf"), anchor(attrs, "layout_constraintEnd_toEndOf"));
        this.rightToLeft = firstSet(anchor(attrs, "layout_constraintRight_toLeftOf"), anchor(attrs, "layout_constraintEnd_toStartOf"));
        this.topToTop = anchor(attrs, "layout_constraintTop_toTopOf");
        this.topToBottom = anchor(attrs, "layout_constraintTop_toBottomOf");
        this.bottomToBottom = anchor(attrs, "layout_constraintBottom_toBottomOf");
        this.bottomToTop = anchor(attrs, "layout_constraintBottom_toTopOf");
        this.baselineToBaseline = anchor(attrs, "layout_constraintBaseline_toBaselineOf");
        this.needsBaseline = this.baselineToBaseline != UNSET;
        this.horizontalBias = attrs.getAttributeFloatValue(APP_NS, "layout_constraintHorizontal_bias", 0.5f);
        this.verticalBias = attrs.getAttributeFloatValue(APP_NS, "layout_constraintVertical_bias", 0.5f);
    }

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChildLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        copyFrom(source);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        copyFrom(source);
    }

    private void copyFrom(ViewGroup.LayoutParams source) {
        if (!(source instanceof ChildLayoutParams)) {
            return;
        }
        ChildLayoutParams other = (ChildLayoutParams) source;
        this.leftToLeft = other.leftToLeft;
        this.leftToRight = other.leftToRight;
        this.rightToRight = other.rightToRight;
        this.rightToLeft = other.rightToLeft;
        this.topToTop = other.topToTop;
        this.topToBottom = other.topToBottom;
        this.bottomToBottom = other.bottomToBottom;
        this.bottomToTop = other.bottomToTop;
        this.baselineToBaseline = other.baselineToBaseline;
        this.horizontalBias = other.horizontalBias;
        this.verticalBias = other.verticalBias;
        this.needsBaseline = other.needsBaseline;
    }

    private static int firstSet(int a, int b) {
        return a != UNSET ? a : b;
    }

    /** The anchor target of an attribute: a view id, PARENT_ID for "parent", UNSET if absent. */
    public static int anchor(AttributeSet attrs, String name) {
        String raw = attrs.getAttributeValue(APP_NS, name);
        if (raw == null) {
            return UNSET;
        }
        int reference = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (reference != 0) {
            return reference;
        }
        if ("parent".equals(raw)) {
            return PARENT_ID;
        }
        return attrs.getAttributeIntValue(APP_NS, name, UNSET);
    }
}
