package unnamed;

/** The items of the incoming-call readiness check, in the order the card names the first missing one. */
public enum SystemPermission implements GuardTarget {
    NotificationPermission, DefaultPhone, PhonePermission, BatteryOptimization, AutoStart, BackgroundStart
}
