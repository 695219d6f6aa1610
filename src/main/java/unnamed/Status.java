package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Status.values() and writes up to ordinal 2: so Status has 3 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Status {
    STATUS_0, STATUS_1, STATUS_2
}
