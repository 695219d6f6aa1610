/*
 * Final BackCallback subclass that declares no members of its own.
 */
package unnamed;

public final class ComponentMarker extends BackCallback {
}
