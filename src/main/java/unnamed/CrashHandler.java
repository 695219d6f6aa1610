package unnamed;

import android.content.Context;
import android.os.Process;
import android.util.Log;

/**
 * Default uncaught exception handler: records the crash (DiagnosticLogger.recordCrash, which
 * commits the report to the pending store before returning) and then hands the exception to the
 * handler that was installed before, which normally ends the process. Coroutine failures with no
 * handler of their own reach it too, as kotlinx passes them to the thread's uncaught exception
 * handler.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previousHandler;
    public final Context context;

    public CrashHandler(Thread.UncaughtExceptionHandler previousHandler, Context context) {
        this.previousHandler = previousHandler;
        this.context = context;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable error) {
        // Recording must never keep the previous handler from running.
        try {
            DiagnosticLogger.recordCrash(this.context, thread, error);
        } catch (Throwable recordError) {
            Log.e(DiagnosticLogger.TAG, "cannot record crash", recordError);
        }
        Thread.UncaughtExceptionHandler previous = this.previousHandler;
        if (previous != null) {
            previous.uncaughtException(thread, error);
            return;
        }
        // Without a previous handler the process ends as the platform's default handler would.
        Process.killProcess(Process.myPid());
        System.exit(10);
    }
}
