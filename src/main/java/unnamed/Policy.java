package unnamed;

/**
 * Enum whose only user is EnumSwitchMaps, which builds an ordinal-to-case table from
 * Policy.values() and writes up to ordinal 3: so Policy has 4 constants. No caller names a
 * constant, so they are named by ordinal.
 */
public enum Policy {
    POLICY_0, POLICY_1, POLICY_2, POLICY_3
}
