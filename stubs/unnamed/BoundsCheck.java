// Stand-in for androidx.recyclerview.widget.ViewBoundsCheck.BoundFlags: which relations between a
// child's start/end and the parent's start/end are accepted. Each 4-bit group compares one pair
// (child start vs parent start, child start vs parent end, child end vs parent start, child end
// vs parent end) and holds GT 1, EQ 2, LT 4.
package unnamed;

public final class BoundsCheck {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    public static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    public final boolean test() {
        if ((this.flags & 0x7) != 0 && (this.flags & compare(this.childStart, this.parentStart)) == 0) {
            return false;
        }
        if ((this.flags & 0x70) != 0 && (this.flags & (compare(this.childStart, this.parentEnd) << 4)) == 0) {
            return false;
        }
        if ((this.flags & 0x700) != 0 && (this.flags & (compare(this.childEnd, this.parentStart) << 8)) == 0) {
            return false;
        }
        if ((this.flags & 0x7000) != 0 && (this.flags & (compare(this.childEnd, this.parentEnd) << 12)) == 0) {
            return false;
        }
        return true;
    }
}
