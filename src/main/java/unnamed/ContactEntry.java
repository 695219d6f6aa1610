package unnamed;

/**
 * A contact read from the system contacts (name, phone), imported as a new saved contact; or a
 * taught rule of the video call automation: the step (kind, also read as actionType and
 * capability) and how to find its control (selector).
 */
public final class ContactEntry {
    public final String name;
    public final String phone;

    public ContactEntry(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public CapabilityId kind, actionType, capability;
    public SelectorSpec selector;

    public ContactEntry(CapabilityId kind, SelectorSpec selector) {
        this((String) null, null);
        this.kind = this.actionType = this.capability = kind;
        this.selector = selector;
    }
}
