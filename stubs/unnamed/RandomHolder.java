// Stand-in for kotlin.random.Random's platform source (PlatformImplementations): random() is the
// JDK random generator of the current thread.
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class RandomHolder {

    public Random random() {
        return ThreadLocalRandom.current();
    }
}
