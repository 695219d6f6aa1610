package unnamed;

/** A teachable step as a rule's action type (the settings pages' name for it). */
public interface CapabilityKind extends Constants {
}
