package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Level.values() and writes up to ordinal 2: so Level has 3 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Level {
    LEVEL_0, LEVEL_1, LEVEL_2
}
