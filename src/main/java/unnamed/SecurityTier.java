/*
 * Four security levels, declared in order, with ordinals from STANDARD at 0 to RESTRICTED at 3.
 */
package unnamed;

public enum SecurityTier {
    STANDARD,
    EXTRA_SECURITY_GATE,
    VERSION_DEPENDENT,
    RESTRICTED;
}
