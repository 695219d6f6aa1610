// Stand-in for kotlin.ranges.IntRange: the closed range first..last a value dialog steps within.
package unnamed;

public final class ValueRange {
    public final int first;
    public final int last;

    public ValueRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean isEmpty() {
        return this.first > this.last;
    }

    /** value clamped into the range. */
    public int coerce(int value) {
        // On an empty range this gives first or last, where Kotlin's coerceIn throws
        // IllegalArgumentException.
        return value < this.first ? this.first : Math.min(value, this.last);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ValueRange)) {
            return false;
        }
        ValueRange that = (ValueRange) other;
        return (isEmpty() && that.isEmpty()) || (this.first == that.first && this.last == that.last);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : this.first * 31 + this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
}
