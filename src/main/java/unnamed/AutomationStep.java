/*
 * Lists the kinds of step an automation sequence is built from.
 */
package unnamed;

public enum AutomationStep {
    LAUNCH_WECHAT,
    CLICK_CONTROL,
    CLICK_RELATIVE_POSITION,
    INPUT_CONTACT_PLACEHOLDER,
    SCROLL_FORWARD,
    GO_BACK,
    WAIT_FOR_STATE
}
