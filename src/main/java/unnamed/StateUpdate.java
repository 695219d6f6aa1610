package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The launched follow-up of a settings change (as CoroutineTask case 7): applies change to the
 * repository's settings DataStore. Returns the stored value or COROUTINE_SUSPENDED.
 */
public final class StateUpdate implements Function2<Object, Object, Object> {
    public final SettingsRepository repository;
    public final SettingWrite change;

    public StateUpdate(SettingsRepository repository, SettingWrite change, Continuation<?> completion, int kind) {
        this.repository = repository;
        this.change = change;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((PreferenceStore) repository.getStore()).edit(change, (Continuation<?>) continuation);
    }
}
