// Stand-in for kotlin.Unit: fm0.a is the real Unit.INSTANCE.
package unnamed;

import kotlin.Unit;

public final class fm0 {
    public static final Unit a = Unit.INSTANCE;
}
