package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Mode.values() and writes up to ordinal 2: so Mode has 3 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Mode {
    MODE_0, MODE_1, MODE_2
}
