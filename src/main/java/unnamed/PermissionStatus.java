package unnamed;

/** The status label of a permission row (text, colour, background colour). */
public final class PermissionStatus extends EntryAction {
    public PermissionStatus(String text, int color, int softColor) {
        super(text, color, softColor);
    }
}
