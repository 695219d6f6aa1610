package unnamed;

import java.util.Map;

/**
 * The event builders of PermissionMap under the names the settings, home and dialer code use.
 */
public final class FeatureFlags extends PermissionMap {

    /** The same map as PermissionMap.BY_TYPE. */
    public static final Map<PermissionType2, String> permissions = BY_TYPE;

    /** The same map as PermissionMap.BY_TYPE. */
    public static final Map<PermissionType2, String> flagMap = BY_TYPE;

    /** The same map as PermissionMap.BY_TYPE. */
    public static final Map<PermissionType2, String> flagValues = BY_TYPE;

    private FeatureFlags() {
    }

    /** PermissionMap.describe. */
    public static LobsterUsageEvent createRecord(String summary, String action, EventCategory category, DiagnosticSeverity severity,
                                                 LobsterEventType type, String errorCode, String failedStep, int defaultsMask) {
        return describe(summary, action, category, severity, type, errorCode, failedStep, defaultsMask);
    }

    /** PermissionMap.describe. */
    public static LobsterUsageEvent createPageView(String summary, String action, EventCategory category, DiagnosticSeverity severity,
                                                   LobsterEventType type, String errorCode, String failedStep, int defaultsMask) {
        return describe(summary, action, category, severity, type, errorCode, failedStep, defaultsMask);
    }

    /** PermissionMap.describe. */
    public static LobsterUsageEvent buildEvent(String summary, String action, EventCategory category, DiagnosticSeverity severity,
                                               LobsterEventType type, String errorCode, String failedStep, int defaultsMask) {
        return describe(summary, action, category, severity, type, errorCode, failedStep, defaultsMask);
    }

    /** PermissionMap.permissionsFor. */
    public static LobsterUsageEvent permissionMap(PermissionType2 type, boolean granted) {
        return permissionsFor(type, granted);
    }
}
