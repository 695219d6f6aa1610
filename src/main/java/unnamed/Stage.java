package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Stage.values() and writes up to ordinal 3: so Stage has 4 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Stage {
    STAGE_0, STAGE_1, STAGE_2, STAGE_3
}
