package unnamed;

/** A selectable option of an entry picker (CoroutineTask 5): id, label, and whether it is selected. */
public final class AppOption {
    public final String id;
    public final String label;
    public final boolean selected;

    public AppOption(String id, String label, boolean selected) {
        this.id = id;
        this.label = label;
        this.selected = selected;
    }
}
