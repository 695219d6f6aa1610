package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Choice.values() and writes up to ordinal 1: so Choice has 2 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Choice {
    CHOICE_0, CHOICE_1
}
