/*
 * Runs an icon decode as a suspend lambda: combine makes a fresh frame bound to the caller's
 * continuation and starts its body at once. The body calls AppIconCache.load with the captured
 * context, uri and target size and returns that result directly, never suspending.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;

/** The icon cache's suspend decode (AppIconCache.loadSuspend): runs AppIconCache.load on its dispatcher. */
public final class DecodeCoroutine extends SuspendLambdaBase implements Combiner {
    public final Context context;
    public final Uri uri;
    public final int targetWidth;
    public final int targetHeight;

    public DecodeCoroutine(Context context, Uri uri, int targetWidth, int targetHeight, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final Continuation createFrame(Continuation completion, Object value) {
        return new DecodeCoroutine(context, uri, targetWidth, targetHeight, completion);
    }

    @Override
    public final Object combine(Object scope, Object completion) {
        // The scope argument goes to createFrame, which does not use it; the body starts with Unit
        // as its result.
        return ((DecodeCoroutine) createFrame((Continuation) completion, scope)).invokeSuspendRaw(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspendRaw(Object result) {
        // A failed resume result is rethrown here, before any decode starts.
        kotlin.ResultKt.throwOnFailure(result);
        return AppIconCache.INSTANCE.load(context, uri, targetWidth, targetHeight);
    }
}
