package unnamed;

import java.util.Calendar;
import java.util.UUID;

/* Supplier whose returned value depends on the kind it was created with. */
public final class ValueSupplier implements Initializer {

    /* Controls which value this supplier returns */
    public final int kind; // 0 = random id, 1 and others = timestamp, 2 = UUID string, 3 = calendar

    public ValueSupplier(int i) {
        kind = i;
    }

    @Override
    public final Object get() {
        // The default branch and kind 1 both return the current time in milliseconds.
        switch (kind) {
            default:
                return System.currentTimeMillis();
            case 1:
                return System.currentTimeMillis();
            case 2:
                String uuid = UUID.randomUUID().toString();
                uuid.getClass();
                return uuid;
            case 3:
                return Calendar.getInstance();
            case 0:
                // nextInt(2147418112) yields 0 to 2147418111. Adding 65536 gives 65536 to
                // 2147483647, so the sum never overflows.
                RandomHolder provider = RandomSource.current;
                // random value from 65536 up to Integer.MAX_VALUE
                return Integer.valueOf(RandomSource.current.random().nextInt(2147418112) + 65536);
        }
    }
}
