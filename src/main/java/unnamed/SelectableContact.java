package unnamed;

/** A contact row with its tick; the tick follows ContactSelection.selected at the row's index. */
public final class SelectableContact extends ContactItem {
    public boolean selected;

    public SelectableContact(ContactEntry entry, boolean disabled, boolean selected) {
        super(entry, disabled);
        this.selected = selected;
    }
}
