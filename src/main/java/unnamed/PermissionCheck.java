package unnamed;

/** The permissions and roles the settings pages check; titles and styles are chosen by ordinal. */
public enum PermissionCheck {
    DefaultPhone, PhonePermission, NotificationPermission, DefaultLauncher, BatteryOptimization, AutoStart,
    BackgroundStart, Accessibility, Overlay
}
