// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker: the never-instantiated marker type of
// the synthetic constructors that fill in default arguments.
package unnamed;

public final class DefaultConstructorMarker {
}
