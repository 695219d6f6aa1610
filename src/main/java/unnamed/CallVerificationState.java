/*
 * Holds a call-screen verification code and compares instances by that code alone.
 */
package unnamed;

/**
 * Verification of the call screen: code 0 unverified, 1 verified.
 */
public final class CallVerificationState {
    public final int code;

    public CallVerificationState(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CallVerificationState && ((CallVerificationState) o).code == code;
    }

    @Override
    public int hashCode() {
        // The code itself is the hash, matching equals.
        return code;
    }
}
