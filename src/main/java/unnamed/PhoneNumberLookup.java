/*
 * Coroutine body that runs AvatarEditor.assessRisk for the number on the IO dispatcher, then
 * passes the result to the incoming-call activity's risk banner. label records whether the IO call
 * has started, so a later re-entry with the dispatcher's result goes straight to the banner.
 */
package unnamed;

import com.dalneria.launcher.feature.incoming.IncomingCallActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Suspend lambda: assesses an unknown caller's number on the IO dispatcher, then shows the risk banner. */
public final class PhoneNumberLookup extends SuspendLambdaBase implements Combiner {
    public final AvatarEditor actions;
    public final String number;
    public final boolean knownContact;
    public final IncomingCallActivity activity;
    public int label;

    public PhoneNumberLookup(AvatarEditor actions, String number, boolean knownContact, IncomingCallActivity activity,
            Continuation<Object> completion) {
        super(2, completion);
        this.actions = actions;
        this.number = number;
        this.knownContact = knownContact;
        this.activity = activity;
    }

    /**
     * Each call builds a fresh frame with the same captured values, so label starts at 0 per run.
     */
    @Override
    public Continuation<Object> createFrame(Continuation<Object> completion, Object value) {
        return new PhoneNumberLookup(actions, number, knownContact, activity, completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object combine(Object scope, Object completion) {
        // Starts a new frame and runs it with Unit as the first result.
        return ((PhoneNumberLookup) createFrame((Continuation<Object>) completion, scope)).invokeSuspendRaw(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspendRaw(Object result) {
        // A failed resumption result is rethrown before any state is checked.
        ResultUtils.throwOnFailure(result);
        // label becomes 1 before the possible suspension, so on resumption result already holds
        // the RiskAssessment.
        if (label == 0) {
            label = 1;
            Function2<Object, Object, Object> lookup = (scope, continuation) -> actions.assessRisk(number);
            result = BuildersKt.withContext(Dispatchers.getIO(), lookup, this);
            // If withContext suspends, the marker goes back to the caller and this method is
            // entered again later.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // The activity may close while the lookup runs, so the banner is updated only if it is
        // still alive.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.updateRiskBanner((RiskAssessment) result);
        }
        return Unit.INSTANCE;
    }
}
