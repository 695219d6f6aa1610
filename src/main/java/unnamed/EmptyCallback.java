/*
 * A Callback subclass that adds no fields or overrides of its own.
 */
package unnamed;

public final class EmptyCallback extends Callback {
}
