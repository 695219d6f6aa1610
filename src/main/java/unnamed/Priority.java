package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Priority.values() and writes up to ordinal 2: so Priority has 3 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Priority {
    PRIORITY_0, PRIORITY_1, PRIORITY_2
}
