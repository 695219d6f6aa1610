package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Phase.values() and writes up to ordinal 6: so Phase has 7 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Phase {
    PHASE_0, PHASE_1, PHASE_2, PHASE_3, PHASE_4, PHASE_5, PHASE_6
}
