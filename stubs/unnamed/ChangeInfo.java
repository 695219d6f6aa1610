// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator.ChangeInfo: a pending change from
// an old holder to a new one (either may be null once its side has ended).
package unnamed;

public final class ChangeInfo {
    public ItemHolder oldHolder;
    public ItemHolder newHolder;
    public final int fromX;
    public final int fromY;
    public final int toX;
    public final int toY;

    public ChangeInfo(ItemHolder oldHolder, ItemHolder newHolder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
