package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.content.Context;

/**
 * A coroutine body of the diagnostics, chosen by kind. Kind 7, started by LauncherApplication on
 * DiagnosticLogger.scope, delivers the reports left pending by earlier runs (a crash report
 * among them) and logs how many went out.
 */
public final class ReportTask extends IndexedCoroutineState implements Combiner {
    public final int kind;
    public final Object captured;

    public ReportTask(Object captured, Continuation completion, int kind) {
        super(2, completion);
        if (kind != 7) {
            throw new IllegalArgumentException("unknown report task kind " + kind);
        }
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object combine(Object scope, Object continuation) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once.
        return ((ReportTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new ReportTask(captured, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        Context context = (Context) captured;
        int delivered = DiagnosticLogger.deliverPending(context);
        if (delivered > 0) {
            DiagnosticLogger.log("[诊断] 已发送 " + delivered + " 份待发送报告");
        }
        return Unit.INSTANCE;
    }
}
