// Stand-in for several library helpers merged under one name (the callers' reading of gaps.tsv):
//  - kotlin.jvm.internal.Intrinsics: areEqual, throwUninitialized (lateinit), fail (check failure);
//  - androidx.core (ViewCompat / KeyEventDispatcher / ContextCompat): dispatchToFocused,
//    dispatchToWindow, checkPermission;
//  - androidx.constraintlayout Optimizer.enabled: hasFlag;
//  - kotlinx.coroutines internals: REUSABLE_CLAIMED / LOCK (DispatchedContinuation's claim marker),
//    updateUndispatchedCompletion, foldCopies, newCoroutineContext, resumeCancellableWith,
//    createState (MutableStateFlow).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class BitmapUtils {

    /** The marker a DispatchedContinuation's reusable slot holds while a continuation claims it. */
    public static final Object REUSABLE_CLAIMED = new kotlinx.coroutines.internal.Symbol("REUSABLE_CLAIMED");

    /** The same marker, under the name the frame release loop spins on. */
    public static final Object LOCK = REUSABLE_CLAIMED;

    // ---- kotlin.jvm.internal.Intrinsics ----

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isSameValue(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean sameAs(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Access to a lateinit property before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Same failure, as the settings callers name it. */
    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // ---- androidx ----

    /** Optimizer.enabled: all bits of flag are set in flags. */
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    /** ContextCompat.checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /**
     * ViewCompat.dispatchUnhandledKeyEventBeforeHierarchy: from API 28 the framework runs the
     * unhandled-key listeners itself, and below it only listeners added through the compat layer
     * would run here; none is ever added, so the event always goes on to the normal dispatch.
     */
    public static boolean dispatchToFocused(View root, KeyEvent event) {
        return false;
    }

    /**
     * KeyEventDispatcher.dispatchKeyEvent: the activity's own super dispatch (the component's
     * handleKey), which on every supported level (minSdk 26, no compat key listeners) is what the
     * window routing comes down to; the menu-key path of older levels is left to the window.
     */
    public static boolean dispatchToWindow(KeyEventHandler component, View root, Window.Callback callback,
            KeyEvent event) {
        if (component == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 28 && callback instanceof Activity
                && event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            Activity activity = (Activity) callback;
            Window window = activity.getWindow();
            if (window != null && window.superDispatchKeyEvent(event)) {
                return true;
            }
            View decor = window != null ? window.getDecorView() : null;
            return event.dispatch(activity, decor != null ? decor.getKeyDispatcherState() : null, activity);
        }
        return component.handleKey(event);
    }

    // ---- kotlinx.coroutines ----

    /** MutableStateFlow(value), as the state holder type the callers keep. */
    public static ObservableState createState(Object initialValue) {
        return new StateFlowImpl(initialValue);
    }

    /** CoroutineScope.newCoroutineContext: scope context + context, debug id and default dispatcher. */
    public static CoroutineContext newCoroutineContext(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context) {
        return kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope,
                context != null ? context : EmptyCoroutineContext.INSTANCE);
    }

    /** Resumes through the dispatcher when the continuation is an intercepted one. */
    public static void resumeCancellableWith(Continuation<?> continuation, Object result) {
        kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }

    /**
     * Finds the undispatched withContext coroutine this continuation completes into (walking the
     * caller frames, stopping at a dispatched one) and hands it the thread-context value to restore
     * when it completes; null when there is none.
     */
    public static UndispatchedCoroutine updateUndispatchedCompletion(Continuation<?> continuation,
            CoroutineContext context, Object oldValue) {
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        UndispatchedCoroutine completion = undispatchedCompletion((CoroutineStackFrame) continuation);
        if (completion != null) {
            completion.saveThreadContext(context, oldValue);
        }
        return completion;
    }

    private static UndispatchedCoroutine undispatchedCompletion(CoroutineStackFrame frame) {
        while (true) {
            if ((Object) frame instanceof DispatchedCoroutine) {
                return null;
            }
            CoroutineStackFrame caller = frame.getCallerFrame();
            if (caller == null) {
                return null;
            }
            if ((Object) caller instanceof UndispatchedCoroutine) {
                return (UndispatchedCoroutine) (Object) caller;
            }
            frame = caller;
        }
    }

    /**
     * Merges appendContext into originalContext for a child, copying (copyForChild) or merging
     * (mergeForChild) the CopyableThreadContextElements; a plain plus when there is none.
     */
    public static CoroutineContext foldCopies(CoroutineContext originalContext, CoroutineContext appendContext,
            boolean isNewCoroutine) {
        boolean hasElementsLeft = hasCopyableElements(originalContext);
        boolean hasElementsRight = hasCopyableElements(appendContext);
        if (!hasElementsLeft && !hasElementsRight) {
            return originalContext.plus(appendContext);
        }
        final CoroutineContext[] leftover = {appendContext};
        CoroutineContext folded = originalContext.fold((CoroutineContext) EmptyCoroutineContext.INSTANCE,
                (result, element) -> {
                    if (!(element instanceof CopyableThreadContextElement)) {
                        return result.plus(element);
                    }
                    CopyableThreadContextElement<?> copyable = (CopyableThreadContextElement<?>) element;
                    CoroutineContext.Element newElement = leftover[0].get(element.getKey());
                    if (newElement == null) {
                        return result.plus(isNewCoroutine ? copyable.copyForChild() : copyable);
                    }
                    leftover[0] = leftover[0].minusKey(element.getKey());
                    return result.plus(copyable.mergeForChild(newElement));
                });
        if (hasElementsRight) {
            leftover[0] = leftover[0].fold((CoroutineContext) EmptyCoroutineContext.INSTANCE,
                    (result, element) -> element instanceof CopyableThreadContextElement
                            ? result.plus(((CopyableThreadContextElement<?>) element).copyForChild())
                            : result.plus(element));
        }
        return folded.plus(leftover[0]);
    }

    private static boolean hasCopyableElements(CoroutineContext context) {
        return context.fold(Boolean.FALSE,
                (result, element) -> result || element instanceof CopyableThreadContextElement);
    }
}
