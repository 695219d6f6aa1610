// Stand-in for androidx.appcompat.app.AppLocalesStorageHelper.ThreadPerTaskExecutor: the
// executor behind SerialExecutor, running each task on a new thread.
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
