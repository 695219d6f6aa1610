package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes daemon threads, so the diagnostics threads (watchdog, log writer) never keep the process
 * alive.
 */
public final class DaemonThreadFactory implements ThreadFactory {
    public static final AtomicInteger counter = new AtomicInteger();

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "lobster-" + counter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
