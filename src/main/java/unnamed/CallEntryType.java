/*
 * Lists the four call entry kinds: APP, PHONE, WECHAT_VIDEO and ADD.
 */
package unnamed;

public enum CallEntryType {
    APP,
    PHONE,
    WECHAT_VIDEO,
    ADD
}
