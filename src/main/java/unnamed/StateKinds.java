package unnamed;

/**
 * Ordinals of a nine-kind state enum, as EnumOrdinalMap copies them: entry i is the ordinal of
 * kind i, so the table is the identity over the nine kinds.
 */
public final class StateKinds {
    public static final int[] VALUES = {0, 1, 2, 3, 4, 5, 6, 7, 8};

    private StateKinds() {
    }
}
