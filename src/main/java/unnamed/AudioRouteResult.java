package unnamed;

/** Where the answered call's audio went: the speakerphone, or a headset/Bluetooth device already in use. */
public final class AudioRouteResult {
    public final boolean speakerphone;
    public final boolean externalDevice;

    public AudioRouteResult(boolean speakerphone, boolean externalDevice) {
        this.speakerphone = speakerphone;
        this.externalDevice = externalDevice;
    }
}
