/*
 * Immutable value that pairs a required category and event type with an optional action string;
 * equality and hashing cover all three.
 */
package unnamed;

public final class LobsterEventTaxonomy {
    public final String action;
    public final EventCategory category;
    public final LobsterEventType eventType;

    public LobsterEventTaxonomy(EventCategory eventCategory, LobsterEventType lobsterEventType, String action) {
        // getClass() throws NullPointerException here, so a null category or event type fails at
        // construction.
        eventCategory.getClass();
        lobsterEventType.getClass();
        this.category = eventCategory;
        this.eventType = lobsterEventType;
        this.action = action;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LobsterEventTaxonomy)) {
            return false;
        }
        LobsterEventTaxonomy lobsterEventTaxonomy = (LobsterEventTaxonomy) obj;
        // Category and event type compare by reference, and the action goes through
        // CornerTreatmentFactory.areEqual.
        if (this.category != lobsterEventTaxonomy.category || this.eventType != lobsterEventTaxonomy.eventType || !CornerTreatmentFactory.areEqual(this.action, lobsterEventTaxonomy.action)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int eventTypeHash = this.eventType.hashCode();
        // A 31-multiplier chain, (category*31 + eventType)*31 + action, where a null action adds
        // 0.
        int result = ((this.category.hashCode() * 31) + eventTypeHash) * 31;
        String action = this.action;
        return result + (action == null ? 0 : action.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LobsterEventTaxonomy(category=");
        sb.append(this.category);
        sb.append(", eventType=");
        sb.append(this.eventType);
        sb.append(", action=");
        return DefaultScale.finishBuilder(sb, this.action, ")");
    }
}
