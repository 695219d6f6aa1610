/*
 * Mutable holder for a width, height and two measurement status flags.
 */
package unnamed;

public final class MeasureState {
    public boolean matched;
    public boolean measured;
    public int width;
    public int height;
}
