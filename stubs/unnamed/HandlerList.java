// Stand-in for kotlinx.coroutines.NodeList: the list of completion handlers of a job (its head
// node); an active incomplete job state.
package unnamed;

public class HandlerList extends UsageEventBase implements ToggleableItem, ToggleState, JobState {
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public HandlerList getState() {
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("List{Active}[");
        boolean first = true;
        for (UsageEventBase node = getNextNode(); node != this && node != null; node = node.getNextNode()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append(node);
            first = false;
        }
        return sb.append(']').toString();
    }
}
