package unnamed;

/** A toast's text, and whether the accessibility settings open after it. */
public final class ToastMessage {
    public final int messageRes;
    public final boolean openSettings;

    public ToastMessage(int messageRes, boolean openSettings) {
        this.messageRes = messageRes;
        this.openSettings = openSettings;
    }
}
