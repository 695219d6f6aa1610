package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Source.values() and writes up to ordinal 2: so Source has 3 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Source {
    SOURCE_0, SOURCE_1, SOURCE_2
}
