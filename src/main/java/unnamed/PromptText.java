package unnamed;

/**
 * The texts of the accessibility prompt: title, message and the action's label.
 */
public final class PromptText {
    public final int title;
    public final int message;
    public final int actionLabel;

    public PromptText(int title, int message, int actionLabel) {
        this.title = title;
        this.message = message;
        this.actionLabel = actionLabel;
    }
}
