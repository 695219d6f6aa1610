/*
 * Runs one push delivery as a coroutine body. It builds a delivery JSON object and first stores it
 * as a pending report. It then sends it and deletes the stored report only when sending succeeds.
 * Storing before sending leaves the report saved if the send fails or throws. Exceptions along the
 * way are swallowed. If the report was never stored, the log message is put in front of the shared
 * log buffer and the log is saved.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Objects;

import org.json.JSONObject;

/**
 * All values the delivery needs are captured as final fields, so createFrame can copy them into a
 * new instance for each run.
 */
public final class PushDeliveryContinuation extends SuspendLambdaBase implements Function2<Object, Object, Object> {

    public final ContextWrapper context;
    public final String pushTitle;
    public final String pushSource;
    public final DiagnosticSeverity endpoint;
    public final String payload;
    public final String logMessage;
    public final DiagnosticRecord config;
    public final long startTime;

    public PushDeliveryContinuation(ContextWrapper context, String pushTitle, String pushSource, DiagnosticSeverity endpoint, String payload, String logMessage, DiagnosticRecord config, long startTime, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.pushTitle = pushTitle;
        this.pushSource = pushSource;
        this.endpoint = endpoint;
        this.payload = payload;
        this.logMessage = logMessage;
        this.config = config;
        this.startTime = startTime;
    }

    @Override
    public final Object invokeSuspendRaw(Object obj) {
        // Becomes true only once upsertPendingReport has returned. Any exception before that point
        // leaves it false and triggers the log fallback below.
        boolean reportSaved = false;
        ResultUtils.throwOnFailure(obj);
        try {
            PermissionManager permissionManager = PermissionManager.INSTANCE;
            ContextWrapper context = this.context;
            String pushTitle = this.pushTitle;
            String pushSource = this.pushSource;
            DiagnosticSeverity endpoint = this.endpoint;
            String payload = this.payload;
            String logMessage = this.logMessage;
            DiagnosticRecord config = this.config;
            long startTime = this.startTime;
            // The key combines source, endpoint, payload and config.id, so the same inputs give
            // the same key.
            JSONObject object = PermissionManager.buildDelivery(context, pushTitle, pushSource, endpoint, payload, logMessage, config, startTime, LauncherHelpers.reportDeliveryKey(pushSource, endpoint, payload, config.id));
            // getString throws JSONException when "delivery_id" is absent, and the catch below
            // ends the attempt with reportSaved still false.
            String deliveryId = Objects.requireNonNull(object.getString("delivery_id"));
            PendingReport report = new PendingReport(deliveryId, PermissionManager.deliveryChannel(), Objects.requireNonNull(object.toString()));
            CallDiagnostics callDiagnostics = CallDiagnostics.INSTANCE;
            Context applicationContext = this.context.getApplicationContext();
            applicationContext.getClass();
            callDiagnostics.upsertPendingReport(applicationContext, report, false);
            reportSaved = true;
            // Only a DeliverySucceeded result removes the stored report. Any other result keeps
            // it, and the log is not touched because reportSaved is already true.
            if (PermissionManager.deliver(PermissionManager.deliveryChannel(), object) instanceof DeliverySucceeded) {
                Context applicationContext2 = this.context.getApplicationContext();
                applicationContext2.getClass();
                callDiagnostics.removePendingReport(applicationContext2, deliveryId);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The report could not be stored, so the log message goes in front of the buffered log.
        if (!reportSaved) {
            PermissionManager permissionManager2 = PermissionManager.INSTANCE;
            String logMessage = this.logMessage;
            // Locking the PermissionManager instance serializes this rewrite of logBuffer with
            // other code that locks the same monitor.
            synchronized (permissionManager2) {
                // A blank message leaves the buffer unchanged and skips saveLog.
                if (!StringsKt.isBlank(logMessage)) {
                    StringBuilder sb = PermissionManager.logBuffer;
                    // The old contents are copied out before the reset so they can be appended
                    // again. For example, buffer "a\n" and message "m" become "m\na\n".
                    String bufferedLog = sb.toString();
                    sb.setLength(0);
                    sb.append(logMessage);
                    // Adds a newline separator unless logMessage already ends with one.
                    if (!StringsKt.endsWith(logMessage, "\n", false)) {
                        sb.append("\n");
                    }
                    sb.append(bufferedLog);
                    PermissionManager.saveLog();
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation createFrame(Continuation continuation, Object obj) {
        ContextWrapper context = this.context;
        String pushTitle = this.pushTitle;
        String pushSource = this.pushSource;
        DiagnosticSeverity endpoint = this.endpoint;
        String payload = this.payload;
        String logMessage = this.logMessage;
        DiagnosticRecord config = this.config;
        long startTime = this.startTime;
        return new PushDeliveryContinuation(context, pushTitle, pushSource, endpoint, payload, logMessage, config, startTime, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        PushDeliveryContinuation continuation = (PushDeliveryContinuation) createFrame((Continuation) obj2, scope);
        Object unit = Unit.INSTANCE;
        continuation.invokeSuspendRaw(unit);
        return unit;
    }
}
