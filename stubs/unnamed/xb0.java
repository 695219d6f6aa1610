// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass: a(cls) is the KClass view.
package unnamed;

public final class xb0 {
    public static ClassRef a(Class<?> jClass) {
        return ReflectionHelper.createKotlinClass(jClass);
    }
}
