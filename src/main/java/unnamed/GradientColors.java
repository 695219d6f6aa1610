package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ProgressBar;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A merged class (it extends the PairTask pair): one name for objects of unrelated libraries and
 * of the app, told apart by what they were built with. Which fields and methods mean something
 * depends on the kind:
 *
 *   gradient colours (new GradientColors(colors, offsets), (start, end), (start, center, end)):
 *       androidx.core.content.res.GradientColorInflaterCompat.ColorStops: colors (int[]) and
 *       offsets (float[]) of a gradient shader.
 *   kind 21 (flows, transform): kotlinx.coroutines.flow.combine of 2 or 3 flows (a Flow).
 *   kind 0 (progress bar): androidx.appcompat.widget.AppCompatProgressBarHelper, the base of
 *       TickMarkHelper: loadFromAttributes applies the indeterminate and progress drawables.
 *   kind 6 (view, 6): androidx.appcompat.widget.AppCompatEmojiEditTextHelper: loadFromAttributes,
 *       setEnabled, wrapKeyListener, onCreateInputConnection. No EmojiCompat is configured in the
 *       app, so the key listener and input connection pass through unchanged.
 *   the goal row's cursor (androidx.constraintlayout.core.PriorityGoalRow.GoalVariableAccessor):
 *       variable is the solver variable looked at, owner the row; toString prints its strengths.
 *   a deferred action-mode callback (androidx.appcompat.app.WindowDecorActionBar): first is the
 *       ActionMode.Callback; release(mode) destroys the mode through it.
 *   an AsyncDifferConfig (new GradientColors(executor), read by ListDiffer): executor runs the
 *       diffs.
 *   the app's holders: the avatar editor (first, owner and hostContext are its activity) and the
 *       home repository (listHolder is the AppListHolder).
 *
 * Note: a suspend frame (SuspendLambdaContinuation) re-enters its body through invoke(null, frame),
 * which collects a flow kind into nothing.
 */
public class GradientColors extends PairTask {

    /** Number of strength levels of a solver variable (SolverVariable.MAX_STRENGTH). */
    private static final int STRENGTH_LEVELS = 9;

    public Object colors;
    public Object offsets;
    public Object variable;
    public Object owner;
    public Object hostContext;
    public Object executor;
    public Object listHolder;
    public boolean enabled = true;

    public GradientColors(int kind, Object first, Object second) {
        super(kind, first, second);
        this.owner = first;
        this.hostContext = first;
    }

    public GradientColors(int kind, Object first) {
        this(kind, first, null);
    }

    /** An AsyncDifferConfig whose diffs run on backgroundExecutor. */
    public GradientColors(java.util.concurrent.Executor backgroundExecutor) {
        super(-2, backgroundExecutor, null);
        this.executor = backgroundExecutor;
    }

    public GradientColors(View view, int kind) {
        this(kind, view, null);
    }

    public GradientColors(List<Integer> colorList, List<Float> offsetList) {
        super(-1, colorList, offsetList);
        int size = colorList.size();
        int[] colorArray = new int[size];
        float[] offsetArray = new float[size];
        for (int i = 0; i < size; i++) {
            colorArray[i] = colorList.get(i);
            offsetArray[i] = offsetList.get(i);
        }
        this.colors = colorArray;
        this.offsets = offsetArray;
    }

    public GradientColors(int startColor, int endColor) {
        super(-1, null, null);
        this.colors = new int[]{startColor, endColor};
        this.offsets = new float[]{0.0f, 1.0f};
    }

    public GradientColors(int startColor, int centerColor, int endColor) {
        super(-1, null, null);
        this.colors = new int[]{startColor, centerColor, endColor};
        this.offsets = new float[]{0.0f, 0.5f, 1.0f};
    }

    // -------------------------------------------------------------------------------------------
    // Flow kinds

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object collect(FlowCollector collector, Continuation continuation) {
        if (this.kind != 21) {
            return super.collect(collector, continuation);
        }
        Object[] sources = (Object[]) this.first;
        Flow combined;
        switch (sources.length) {
            case 2:
                combined = FlowKt.combine(asFlow(sources[0]), asFlow(sources[1]), (Function3) this.second);
                break;
            case 3:
                combined = FlowKt.combine(asFlow(sources[0]), asFlow(sources[1]), asFlow(sources[2]),
                        (Function4) this.second);
                break;
            default:
                throw new IllegalArgumentException("combine of " + sources.length + " flows");
        }
        return combined.collect(collector, continuation);
    }

    /** Re-entry of a suspend frame: collects this flow, dropping the values. */
    @SuppressWarnings("rawtypes")
    public Object invoke(Object argument, Continuation continuation) {
        FlowCollector collector = argument instanceof FlowCollector
                ? (FlowCollector) argument
                : (value, emitContinuation) -> kotlin.Unit.INSTANCE;
        return collect(collector, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Flow asFlow(final Object source) {
        if (source instanceof Flow) {
            return (Flow) source;
        }
        final CollectableFlow transformer = (CollectableFlow) source;
        return new Flow() {
            @Override
            public Object collect(FlowCollector collector, Continuation continuation) {
                final FlowCollector target = collector;
                ContinuationState state = collector instanceof ContinuationState
                        ? (ContinuationState) collector
                        : new ContinuationState() {
                            @Override
                            public Object emit(Object value, Continuation emitContinuation) {
                                return target.emit(value, emitContinuation);
                            }
                        };
                return transformer.transform(state, continuation);
            }
        };
    }

    // -------------------------------------------------------------------------------------------
    // View helper kinds

    /**
     * Kind 0: applies the indeterminate and progress drawables set in attrs to the progress bar.
     * Kind 6: reads whether emoji support is enabled (enabled unless the view's attributes turn
     * it off).
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        View view = (View) this.first;
        if (this.kind == 0) {
            TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable},
                    defStyleAttr, 0);
            try {
                ProgressBar progressBar = (ProgressBar) view;
                Drawable indeterminate = a.getDrawable(0);
                if (indeterminate != null) {
                    progressBar.setIndeterminateDrawable(indeterminate);
                }
                Drawable progress = a.getDrawable(1);
                if (progress != null) {
                    progressBar.setProgressDrawable(progress);
                }
            } finally {
                a.recycle();
            }
            return;
        }
        setEnabled(true);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public InputConnection onCreateInputConnection(InputConnection connection, EditorInfo outAttrs) {
        return connection;
    }

    // -------------------------------------------------------------------------------------------
    // Action-mode callback kind

    /** Destroys the deferred action mode through the held callback. */
    public void release(Object mode) {
        ((ActionMode.Callback) this.first).onDestroyActionMode((ActionMode) mode);
    }

    // -------------------------------------------------------------------------------------------

    @Override
    public String toString() {
        if (this.variable instanceof SolverVariable) {
            StringBuilder sb = new StringBuilder("[ ");
            float[] strengths = ((SolverVariable) this.variable).values;
            for (int i = 0; i < STRENGTH_LEVELS; i++) {
                sb.append(strengths[i]).append(' ');
            }
            return sb.append("] ").append(this.variable).toString();
        }
        return super.toString();
    }
}
