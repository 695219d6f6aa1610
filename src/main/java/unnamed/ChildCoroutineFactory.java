package unnamed;

public interface ChildCoroutineFactory extends Flow {
    /**
     * Builds a new Flow from a continuation, int and StartOption.
     */
    Flow launch(Continuation2 continuation2, int i, StartOption startOption);
}
