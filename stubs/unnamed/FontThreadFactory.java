// Stand-in for androidx.core.provider.RequestExecutor.DefaultThreadFactory: names the font
// loading thread and gives it background priority.
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    public final String threadName;
    public final int priority;

    public FontThreadFactory() {
        this("fonts-androidx", Process.THREAD_PRIORITY_BACKGROUND);
    }

    public FontThreadFactory(String threadName, int priority) {
        this.threadName = threadName;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        int threadPriority = this.priority;
        return new Thread(() -> {
            Process.setThreadPriority(threadPriority);
            runnable.run();
        }, this.threadName);
    }
}
