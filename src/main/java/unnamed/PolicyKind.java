package unnamed;

/** How a vendor lets an app become the home app; the Device page picks its summary by ordinal. */
public enum PolicyKind {
    STANDARD, EXTRA_SECURITY_GATE, VERSION_DEPENDENT, RESTRICTED
}
