package unnamed;

/** The action label of a dialog option row: its text, text colour and background (colour resources). */
public final class ButtonStyle extends EntryAction {
    public ButtonStyle(String text, int textColor, int backgroundColor) {
        super(text, textColor, backgroundColor);
    }
}
