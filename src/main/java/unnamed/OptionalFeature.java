/*
 * Base type whose defaults report no support for any int array and report disabled.
 */
package unnamed;

public abstract class OptionalFeature {
    public boolean supports(int[] iArr) {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }
}
