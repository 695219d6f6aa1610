package unnamed;

import android.content.Context;

/**
 * A merged function object (a kotlin Function0 through Initializer) whose kind says what it
 * makes.
 *   0: the process's home app repository, for an activity (AppManageActivity's lazy repository).
 *   1: the back-press dispatcher state of a BackPressDispatcher (its lazy dispatcher).
 * Other kinds hold the function to run in target (a Function0 or a Runnable): SavedStateRestorer
 * runs it when the saved-state registry attaches (performAttach).
 */
public final class FunctionDelegate implements Initializer {
    public final int kind;
    public final Object target;

    public FunctionDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object initialize() {
        switch (this.kind) {
            case 0:
                return HomeAppListSupportKt.getInstance(HomeAppRepository.Companion, (Context) this.target);
            case 1:
                return new BackDispatcherState((BackPressDispatcher) this.target);
            default:
                if (this.target instanceof Runnable) {
                    ((Runnable) this.target).run();
                    return kotlin.Unit.INSTANCE;
                }
                return ((kotlin.jvm.functions.Function0<?>) this.target).invoke();
        }
    }

    /** Runs this function when the registry attaches (androidx SavedStateRegistryImpl's onAttach). */
    public final void performAttach() {
        initialize();
    }
}
