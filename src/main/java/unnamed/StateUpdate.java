package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * CoroutineTask under the name SettingsTask's font-size write gives it: new StateUpdate(repository,
 * change, null, 7) runs CoroutineTask case 7, the settings DataStore edit the switches launch.
 */
public final class StateUpdate implements Function2<Object, Object, Object> {
    private final CoroutineTask task;

    public StateUpdate(SettingsRepository repository, SettingWrite change, Continuation<Object> completion, int kind) {
        this.task = new CoroutineTask(repository, change, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return task.invoke(scope, continuation);
    }
}
