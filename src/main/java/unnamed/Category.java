package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Category.values() and writes up to ordinal 11: so Category has 12 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Category {
    CATEGORY_0, CATEGORY_1, CATEGORY_2, CATEGORY_3, CATEGORY_4, CATEGORY_5, CATEGORY_6, CATEGORY_7, CATEGORY_8, CATEGORY_9, CATEGORY_10, CATEGORY_11
}
