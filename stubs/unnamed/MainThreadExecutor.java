// Stand-in for androidx.recyclerview.widget.AsyncListDiffer.MainThreadExecutor: runs commands on
// the main looper (the handler is made on first use, so the class loads off Android too).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    private Handler handler;

    @Override
    public final void execute(Runnable command) {
        Handler target;
        synchronized (this) {
            if (this.handler == null) {
                this.handler = new Handler(Looper.getMainLooper());
            }
            target = this.handler;
        }
        target.post(command);
    }
}
