// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator.MoveInfo: a pending move.
package unnamed;

public final class MoveInfo {
    public final ItemHolder holder;
    public final int fromX;
    public final int fromY;
    public final int toX;
    public final int toY;

    public MoveInfo(ItemHolder holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
