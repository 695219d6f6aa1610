package unnamed;

import com.dalneria.launcher.feature.home.MainActivity;

import kotlin.coroutines.Continuation;

/** The location step started after the permission was granted (MainActivityCallback 1). */
public final class MainActivityJob extends MainActivityCoroutine {
    public MainActivityJob(MainActivity activity, Continuation continuation, int kind) {
        super(activity, continuation, kind);
    }
}
