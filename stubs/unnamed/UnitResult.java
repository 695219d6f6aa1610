// Stand-in for kotlin.Unit: UnitResult.INSTANCE is the real Unit.INSTANCE.
package unnamed;

import kotlin.Unit;

public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
