// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault.
package unnamed;

public final class IterablesKt {
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
