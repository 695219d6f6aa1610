package unnamed;

import java.util.Map;

/**
 * The event builders of PermissionMap under the names the settings, home and dialer code use.
 */
public final class FeatureFlags extends PermissionMap {

    /** The same map as PermissionMap.BY_TYPE. */
    public static final Map<RuntimePermission, String> permissions = BY_TYPE;

    /** The same map as PermissionMap.BY_TYPE. */
    public static final Map<RuntimePermission, String> flagMap = BY_TYPE;

    /** The same map as PermissionMap.BY_TYPE. */
    public static final Map<RuntimePermission, String> flagValues = BY_TYPE;

    private FeatureFlags() {
    }

    /**
     * PermissionMap.describe with the category given by its label (EventCategory.label); a label
     * that names none is OTHER, and bit 2 of defaultsMask gives the default as describe does.
     */
    public static LobsterUsageEvent createRecord(String summary, String action, String category, DiagnosticSeverity severity,
                                                 LobsterEventType type, String errorCode, String failedStep, int defaultsMask) {
        EventCategory named = EventCategory.OTHER;
        for (EventCategory each : EventCategory.values()) {
            if (each.label.equals(category)) {
                named = each;
            }
        }
        return describe(summary, action, named, severity, type, errorCode, failedStep, defaultsMask);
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
    public static LobsterUsageEvent permissionMap(RuntimePermission type, boolean granted) {
        return permissionsFor(type, granted);
    }
}
