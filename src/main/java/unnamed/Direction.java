package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Direction.values() and writes up to ordinal 2: so Direction has 3 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Direction {
    DIRECTION_0, DIRECTION_1, DIRECTION_2
}
