package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * The contact view model's combine block: (items, query, manage flag) → the contacts the search
 * keeps (ContactRepository.filter). It never suspends, so the continuation goes unused.
 */
public final class SettingsStateCombiner implements Function4<Object, Object, Object, Object, Object> {
    public final int arity;
    public final int kind;

    public SettingsStateCombiner(int arity, Object completion, int kind) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object items, Object query, Object enabled, Object continuation) {
        return ContactRepository.filter((java.util.List<?>) items, (String) query);
    }
}
