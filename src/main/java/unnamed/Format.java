package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Format.values() and writes up to ordinal 15: so Format has 16 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Format {
    FORMAT_0, FORMAT_1, FORMAT_2, FORMAT_3, FORMAT_4, FORMAT_5, FORMAT_6, FORMAT_7, FORMAT_8, FORMAT_9, FORMAT_10, FORMAT_11, FORMAT_12, FORMAT_13, FORMAT_14, FORMAT_15
}
