package unnamed;

/** What the call service knows of a call's caller: name if known, number, whether a saved contact. */
public final class CallInfo {
    public final String displayName;
    public final String phone;
    public final boolean matched;

    public CallInfo(String displayName, String phone, boolean matched) {
        this.displayName = displayName;
        this.phone = phone;
        this.matched = matched;
    }
}
