/*
 * Wraps one integer, fixed at construction, as a UsageEventBase subtype.
 */
package unnamed;

public final class ErrorCode extends UsageEventBase {
    public final int value;

    public ErrorCode(int value) {
        this.value = value;
    }
}
