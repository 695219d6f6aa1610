package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class RecyclerListAdapter extends pa0 {

    public final AsyncListDiffer d;

    public RecyclerListAdapter(ph diffCallback) {
        ListAdapterListener uxVar = new ListAdapterListener(this);
        Object mainThreadExecutor = AsyncListDiffer.h;
        re reVar = new re(7, this);
        // Locked so that concurrent constructors create the shared two-thread pool only once;
        // every instance reuses it.
        synchronized (qw0.a_2) {
            if (qw0.b == null) {
                qw0.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executorService = qw0.b;
        m5 config = new m5(8, executorService, diffCallback);
        this.d = new AsyncListDiffer(reVar, config);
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
