package unnamed;

/** The action label of a dialog entry with its text colour and background (colour resources). */
public class EntryAction {
    public final String actionText;
    public final int actionColor;
    public final int softColor;

    public EntryAction(String actionText, int actionColor, int softColor) {
        this.actionText = actionText;
        this.actionColor = actionColor;
        this.softColor = softColor;
    }
}
