package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Variant.values() and writes up to ordinal 5: so Variant has 6 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Variant {
    VARIANT_0, VARIANT_1, VARIANT_2, VARIANT_3, VARIANT_4, VARIANT_5
}
