package unnamed;

/** The home-role policy as the default-launcher dialog reads it (same order as PolicyKind). */
public enum LauncherRole {
    STANDARD, EXTRA_SECURITY_GATE, VERSION_DEPENDENT, RESTRICTED
}
