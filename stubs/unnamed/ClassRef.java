// Stand-in for kotlin.jvm.internal.ClassReference: the KClass view of a Java class.
package unnamed;

import kotlin.jvm.internal.ClassReference;

public final class ClassRef {
    public final Class<?> jClass;
    private final ClassReference reference;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
        this.reference = new ClassReference(jClass);
    }

    /** The simple name as Kotlin reports it (null for anonymous classes). */
    public String getSimpleName() {
        return this.reference.getSimpleName();
    }

    /** Same, under the short name. */
    public String b() {
        return getSimpleName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassRef && this.reference.equals(((ClassRef) other).reference);
    }

    @Override
    public int hashCode() {
        return this.reference.hashCode();
    }

    @Override
    public String toString() {
        return this.reference.toString();
    }
}
