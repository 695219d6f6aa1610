package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Sequence predicate keeping the process exits that were turned into a usage event; exits the
 * mapping leaves out arrive as null.
 */
public final class EventPredicate implements Function1<Object, Boolean> {
    @Override
    public final Boolean invoke(Object event) {
        return event instanceof LobsterUsageEvent;
    }
}
