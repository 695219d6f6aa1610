/*
 * Holds a zero flag constant; loading the class also requests the okio.Okio logger.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class OkioDefaults {
    public static final int FLAGS;

    static {
        FLAGS = 0;
        Logger.getLogger("okio.Okio");
    }
}
