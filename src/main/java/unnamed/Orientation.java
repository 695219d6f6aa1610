/*
 * Three-valued outcome type; ordinals follow declaration order starting at zero.
 */
package unnamed;

public enum Orientation {
    SAVE_RULE,
    ACCEPT_WITHOUT_RULE,
    FAIL;

    private Orientation() {
    }
}
