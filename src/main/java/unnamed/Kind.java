package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Kind.values() and writes up to ordinal 2: so Kind has 3 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Kind {
    KIND_0, KIND_1, KIND_2
}
