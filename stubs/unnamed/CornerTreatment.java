// Stand-in for com.google.android.material.shape.CornerTreatment (the instance side: the corner
// of a ShapeAppearanceModel), merged with static helpers of other libraries:
//   createScope(context)            = kotlinx.coroutines.CoroutineScope(context)
//   cancel(scope)                   = kotlinx.coroutines.cancel(scope)
//   runScoped(block, continuation)  = kotlinx.coroutines.coroutineScope(block)
//   compareValues(a, b)             = kotlin.comparisons.compareValues
//   clamp(v, min, max), coerceIn    = kotlin.ranges.coerceIn
//   writeText(stream, text, charset) = kotlin.io writeText (the body of File.writeText)
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public class CornerTreatment {

    /**
     * Adds the corner's path to shapePath. The base treatment adds nothing, which leaves a sharp
     * corner; RoundedCornerTreatment and the other subclasses draw their own.
     */
    public void buildCorner(ShapePath shapePath, float interpolation, float cornerSize) {
    }

    /** A scope over context, given a Job of its own when context has none. */
    public static CoroutineScopeImpl createScope(CoroutineContext context) {
        if (context.get(Job.Key) == null) {
            context = context.plus(JobKt.Job(null));
        }
        return new CoroutineScopeImpl(context);
    }

    /** Cancels the scope's job; a scope without a job throws IllegalStateException. */
    public static void cancel(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }

    /** Runs block in a child scope and returns its result once all its children are done. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runScoped(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** Writes text to the stream in charset. The stream is left open for the caller to close. */
    public static void writeText(OutputStream stream, String text, Charset charset) throws IOException {
        stream.write(text.getBytes(charset));
    }
}
