package unnamed;

/** A row of a contact list to pick from: the system contact, and whether it can't be picked (already saved). */
public class ContactItem {
    public final ContactEntry entry;
    public final boolean disabled;

    public ContactItem(ContactEntry entry, boolean disabled) {
        this.entry = entry;
        this.disabled = disabled;
    }
}
