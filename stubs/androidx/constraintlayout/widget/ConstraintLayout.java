// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AAR not served). No layout of
// the app holds one and its only subclass, the app's BaseConstraintLayout, is abstract,
// so nothing is laid out by constraints here: it holds the two values ChildMeasurer reads.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.SharedValueStore;

public abstract class ConstraintLayout extends ViewGroup {
    // Values shared by the layouts of the app (read by ChildMeasurer).
    public static final SharedValueStore q = new SharedValueStore();

    // Optimization flags (OPTIMIZATION_STANDARD: direct resolution 1, cached measures 256).
    public int j = 257;

    public ConstraintLayout(Context context) {
        super(context);
    }
}
