/*
 * Abstract base that fixes an immutable int size at construction.
 */
package unnamed;

public abstract class SizedValue {
    public final int size;

    public SizedValue(int size) {
        this.size = size;
    }
}
