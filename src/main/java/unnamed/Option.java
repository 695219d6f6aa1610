package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Option.values() and writes up to ordinal 2: so Option has 3 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Option {
    OPTION_0, OPTION_1, OPTION_2
}
