package unnamed;

/**
 * Reads a node label's meaning by the menu labels' rules (MenuActionClassifier).
 */
public final class SemanticTagParser {
    private SemanticTagParser() {
    }

    public static SemanticTag parse(CharSequence label) {
        DialerAction action = MenuActionClassifier.classify(label);
        return action == null ? null : SemanticTag.valueOf(action.name());
    }
}
