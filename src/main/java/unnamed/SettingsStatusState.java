package unnamed;

/** The settings screen's status: the last check (GuardPlan) and the contacts loader job. */
public final class SettingsStatusState extends GuardPlan {
    public Object job;
}
