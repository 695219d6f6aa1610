package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Style.values() and writes up to ordinal 7: so Style has 8 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Style {
    STYLE_0, STYLE_1, STYLE_2, STYLE_3, STYLE_4, STYLE_5, STYLE_6, STYLE_7
}
