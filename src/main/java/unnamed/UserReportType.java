package unnamed;

/** The user report's type picker: its entries are the SettingsItem types, in order. */
public final class UserReportType {
    public static final EntryList entries = new EntryList(SettingsItem.values());

    private UserReportType() {
    }
}
