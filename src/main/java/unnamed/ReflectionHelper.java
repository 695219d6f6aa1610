/*
 * Picks a reflection provider once, at class initialisation. It uses Kotlin's full reflection
 * implementation when it can be loaded, otherwise a plain ReflectionProvider. createKotlinClass
 * wraps the class in a ClassRef without using the provider.
 */
package unnamed;

public abstract class ReflectionHelper {
    public static final ReflectionProvider factory = makeReflectionFactory();

    public static ClassRef createKotlinClass(Class jClass) {
        factory.getClass();
        return new ClassRef(jClass);
    }

    private static ReflectionProvider makeReflectionFactory() {
        ReflectionProvider provider = null;
        try {
            provider = (ReflectionProvider) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
        }
        if (provider != null) {
            return provider;
        }
        // Any of the caught failures, including a missing class, ends up here.
        return new ReflectionProvider();
    }
}
