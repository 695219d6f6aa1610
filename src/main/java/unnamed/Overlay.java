package unnamed;

/**
 * Something that can be shown and dismissed and exposes its lifecycle.
 */
public interface Overlay {
    boolean isShowing();

    void show();

    void dismiss();

    OverlayLifecycle getLifecycle();
}
