package unnamed;

import java.util.Set;

/**
 * The messaging app's window when teaching started: its class and the labels and ids seen.
 */
public final class InitialState {
    public final String windowClass;
    public final Set labels;
    public final Set viewIds;

    public InitialState(String windowClass, Set labels, Set viewIds) {
        this.windowClass = windowClass;
        this.labels = labels;
        this.viewIds = viewIds;
    }
}
