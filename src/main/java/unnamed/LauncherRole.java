package unnamed;

/** The home-role policy kinds as the default-launcher guide reads them (SecurityTier's constants). */
public final class LauncherRole {
    public static final SecurityTier RESTRICTED = SecurityTier.RESTRICTED;

    private LauncherRole() {
    }
}
