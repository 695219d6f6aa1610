// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the name readLocalHeader gives it: the same
// holder as ErrorHolder (the name ExtendedTimestampExtraParser takes), so the timestamps that
// parser writes are the ones readLocalHeader reads back.
package unnamed;

public final class MutableRef extends ErrorHolder {
}
