package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A view model whose UI updates are posted to its main-thread handler; a finished job takes its update off (DeferredAction 0). */
public class HandlerViewModel {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
