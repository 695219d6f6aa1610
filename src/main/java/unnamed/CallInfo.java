package unnamed;

/**
 * Two uses under one name: what the call service knows of a call's caller (name if known, number,
 * whether a saved contact); and a scheduler event (key hash, id as the size, key) that a
 * ValueHolder replaces only with a larger id.
 */
public final class CallInfo extends SizedValue {
    public final String displayName;
    public final String phone;
    public final boolean matched;
    public final int hash;
    public final Object value;

    public CallInfo(String displayName, String phone, boolean matched) {
        super(0);
        this.displayName = displayName;
        this.phone = phone;
        this.matched = matched;
        this.hash = 0;
        this.value = null;
    }

    public CallInfo(int hash, int size, Object value) {
        super(size);
        this.displayName = null;
        this.phone = null;
        this.matched = false;
        this.hash = hash;
        this.value = value;
    }
}
