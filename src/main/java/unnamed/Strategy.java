package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Strategy.values() and writes up to ordinal 4: so Strategy has 5 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Strategy {
    STRATEGY_0, STRATEGY_1, STRATEGY_2, STRATEGY_3, STRATEGY_4
}
