/*
 * An item that exposes a ToggleState and whether it is active.
 */
package unnamed;

public interface ToggleableItem {
    ToggleState getState();

    boolean isActive();
}
