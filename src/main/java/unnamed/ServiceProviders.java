/*
 * Builds the provider list once at class load from a single DefaultServiceProvider, routed through
 * MultiSourceIterable and IteratorSequence into a list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

/**
 * Loaded service providers.
 */
public abstract class ServiceProviders {
    public static final List providers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new DefaultServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable th) {
            // A failure while creating the iterator surfaces as ServiceConfigurationError and
            // fails class initialization.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        MultiSourceIterable source = new MultiSourceIterable(3, iterator);
        providers = SequenceUtils.toList(new IteratorSequence(source));
    }
}
