package unnamed;

/**
 * The step of a video call update (IDLE), the permission of a permission event (LOCATION), and the
 * item of an incoming-call readiness state (IncomingGuardDiagnosticState: SystemPermission's items).
 */
public enum PermissionType {
    IDLE, LOCATION,
    NotificationPermission, DefaultPhone, PhonePermission, BatteryOptimization, AutoStart, BackgroundStart
}
