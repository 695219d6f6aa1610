package unnamed;

/** A contact read from the system contacts (name, phone), imported as a new saved contact. */
public final class ContactEntry {
    public final String name;
    public final String phone;

    public ContactEntry(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
