/*
 * The five states of a submit step, including a verification wait and a retry.
 */
package unnamed;

public enum SubmitState {
    SUBMIT,
    WAIT_FOR_VERIFICATION,
    COMPLETE,
    RETRY,
    FAIL
}
