package unnamed;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

/**
 * A merged class of static helpers.
 *
 * Library statics:
 *   areEqual, valuesEqual, equalsNullable, matches, matchesPackage = kotlin.jvm.internal.Intrinsics.areEqual
 *   throwUninitialized, throwUninitializedProperty, fail = Intrinsics.throwUninitializedPropertyAccessException
 *                                                  (reading an unset lateinit property)
 *   createState(value)              = kotlinx.coroutines.flow.MutableStateFlow(value)
 *   stateIn(flow, scope, initial)   = kotlinx.coroutines.flow.stateIn (started eagerly)
 *   mergeContexts(a, b, false)      = kotlinx.coroutines.newCoroutineContext(a, b) (foldCopies)
 *   DELETED                         = androidx.collection.SparseArrayCompat's DELETED marker
 *   createTreatment(cornerFamily)   = com.google.android.material.shape.MaterialShapeUtils.createCornerTreatment
 *   bindInputConnection             = androidx.appcompat.widget.AppCompatHintHelper.onCreateInputConnection
 *   create()                        = the input of the avatar picker's contract (androidx.activity.result)
 *
 * App static: isSamePackage(a, b) (BootReceiver: is this app the default home).
 */
public final class CornerTreatmentFactory {

    public static final Object DELETED = new Object();

    private CornerTreatmentFactory() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean valuesEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equalsNullable(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean matches(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean matchesPackage(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /**
     * Whether the resolved home package is this app's package. A missing package (nothing
     * resolved) is never the same package.
     */
    public static boolean isSamePackage(String resolvedPackage, String ownPackage) {
        return resolvedPackage != null && resolvedPackage.equals(ownPackage);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static AtomicStateRef createState(Object initialValue) {
        return new AtomicStateRef(initialValue);
    }

    /**
     * A state flow that collects flow in scope from now on and holds initialValue until flow
     * emits.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ReadOnlyFlow stateIn(Flow flow, CoroutineScope scope, Object initialValue) {
        return new ReadOnlyFlow(FlowKt.stateIn(flow, scope, SharingStarted.Companion.getEagerly(), initialValue), 1);
    }

    public static CoroutineContext mergeContexts(CoroutineContext context, CoroutineContext added, boolean isNewCoroutine) {
        return CoroutineContextKt.newCoroutineContext(context, added);
    }

    /**
     * The treatment of a corner family: 0 is ROUNDED, 1 is CUT; other values get the default,
     * rounded. There is no cut treatment among the shape classes, so a cut corner is drawn
     * rounded too.
     */
    public static CornerTreatment createTreatment(int cornerFamily) {
        return new RoundedCornerTreatment();
    }

    /**
     * Makes sure the editor gets a hint: when the connection exists and no hint was given yet,
     * the hint is the text view's own. (AppCompat also looks for a hint-providing parent layout,
     * Material's TextInputLayout; the app has none.) Returns the connection unchanged.
     */
    public static InputConnection bindInputConnection(EditorInfo outAttrs, InputConnection connection, View view) {
        if (connection != null && outAttrs.hintText == null && view instanceof TextView) {
            outAttrs.hintText = ((TextView) view).getHint();
        }
        return connection;
    }

    /** What the avatar picker is launched with: any image. */
    public static String create() {
        return "image/*";
    }
}
