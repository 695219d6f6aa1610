package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class vx extends pa0 {

    public final h8 d;

    public vx(DiffItemCallback diffCallback) {
        ux uxVar = new ux(this);
        Object mainThreadExecutor = h8.h;
        re reVar = new re(7, this);
        // Locked so that concurrent constructors create the shared two-thread pool only once;
        // every instance reuses it.
        synchronized (AsyncSupport.sharedDiffExecutorLock) {
            if (AsyncSupport.sharedDiffExecutor == null) {
                AsyncSupport.sharedDiffExecutor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executorService = AsyncSupport.sharedDiffExecutor;
        m5 config = new m5(8, executorService, diffCallback);
        this.d = new h8(reVar, config);
        this.d.d.add(uxVar);
    }

    @Override
    public int a() {
        return this.d.f.size();
    }

    public final Object j(int i) {
        return this.d.f.get(i);
    }
}
