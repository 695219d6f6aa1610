/*
 * Four verification states, declared in the order candidate, verified, degraded, disabled.
 */
package unnamed;

public enum VerificationState {
   CANDIDATE,
   VERIFIED,
   DEGRADED,
   DISABLED
}
