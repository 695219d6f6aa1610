package unnamed;

import android.Manifest;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Builders of the app's usage events: plain operation events (describe) and the events of a
 * runtime-permission request (forType) and of its result (permissionsFor). BY_TYPE maps each
 * permission type to the manifest permission it asks for.
 */
public class PermissionMap {

    public static final Map<RuntimePermission, String> BY_TYPE;

    /** The same map as BY_TYPE. */
    public static final Map<RuntimePermission, String> mapping;

    /** The same map as BY_TYPE. */
    public static final Map<RuntimePermission, String> entries;

    static {
        EnumMap<RuntimePermission, String> map = new EnumMap<>(RuntimePermission.class);
        map.put(RuntimePermission.PHONE, Manifest.permission.CALL_PHONE);
        map.put(RuntimePermission.NOTIFICATION, Manifest.permission.POST_NOTIFICATIONS);
        map.put(RuntimePermission.LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        map.put(RuntimePermission.CONTACTS, Manifest.permission.READ_CONTACTS);
        BY_TYPE = Collections.unmodifiableMap(map);
        mapping = BY_TYPE;
        entries = BY_TYPE;
    }

    protected PermissionMap() {
    }

    /**
     * Scene name shown in the log line of an event built here, one per category.
     */
    public static String sceneOf(EventCategory category) {
        switch (category) {
            case STARTUP:
                return "启动";
            case NAVIGATION:
                return "桌面";
            case PHONE:
                return "电话";
            case INCOMING_CALL:
                return "来电";
            case WEATHER:
                return "天气";
            case WECHAT_VIDEO:
                return "微信视频";
            case SETTINGS:
                return "设置";
            case SYSTEM:
                return "系统";
            case CRASH:
                return "崩溃";
            case TELEMETRY:
                return "性能";
            case FEEDBACK:
                return "用户反馈";
            default:
                return "其他";
        }
    }

    /**
     * An event for summary and action. Bit i of defaultsMask set means parameter i takes its
     * default: category SETTINGS, severity SUCCESS, type OPERATION, no error code, no failed
     * step. The log line is "[scene] summary" and the details hold only the error code and the
     * failed step.
     */
    public static LobsterUsageEvent describe(String summary, String action, EventCategory category, DiagnosticSeverity severity,
                                             LobsterEventType type, String errorCode, String failedStep, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            category = EventCategory.SETTINGS;
        }
        if ((defaultsMask & 8) != 0) {
            severity = DiagnosticSeverity.SUCCESS;
        }
        if ((defaultsMask & 16) != 0) {
            type = LobsterEventType.OPERATION;
        }
        if ((defaultsMask & 32) != 0) {
            errorCode = null;
        }
        if ((defaultsMask & 64) != 0) {
            failedStep = null;
        }
        String scene = sceneOf(category);
        // Only the error code and the failed step are given, so every other record field is
        // defaulted (mask 1017).
        DiagnosticRecord details = new DiagnosticRecord(null, errorCode, failedStep, null, null, null, null, null, null, null, 1017);
        return new LobsterUsageEvent(scene, severity, summary, "[" + scene + "] " + summary, details, category, type, action);
    }

    /**
     * Category a permission's events are filed under: phone and contacts serve calls, location
     * the weather, notifications the system.
     */
    public static EventCategory categoryOf(RuntimePermission type) {
        switch (type) {
            case PHONE:
            case CONTACTS:
                return EventCategory.PHONE;
            case LOCATION:
                return EventCategory.WEATHER;
            default:
                return EventCategory.SYSTEM;
        }
    }

    /**
     * The event of asking the user for type's permission. The details name the manifest
     * permission asked for.
     */
    public static LobsterUsageEvent forType(RuntimePermission type) {
        String summary = "请求" + type.label;
        DiagnosticRecord details = new DiagnosticRecord(null, null, null, BY_TYPE.get(type), null, null, null, null, null, null, 1015);
        return new LobsterUsageEvent(type.label, DiagnosticSeverity.REPORTED, summary, "[权限] " + summary, details, categoryOf(type),
                LobsterEventType.OPERATION, "request_" + type.key + "_permission");
    }

    /** The same event as forType. */
    public static LobsterUsageEvent entriesFor(RuntimePermission type) {
        return forType(type);
    }

    /**
     * The event of the user's answer to type's permission request. A refusal is an error whose
     * code is "<KEY>_PERMISSION_DENIED" and whose failed step is the request.
     */
    public static LobsterUsageEvent permissionsFor(RuntimePermission type, boolean granted) {
        String summary = type.label + (granted ? "已授予" : "被拒绝");
        String errorCode = granted ? null : type.name() + "_PERMISSION_DENIED";
        String failedStep = granted ? null : "request_" + type.key + "_permission";
        DiagnosticRecord details = new DiagnosticRecord(null, errorCode, failedStep, BY_TYPE.get(type), null, null, null, null, null, null, 1009);
        return new LobsterUsageEvent(type.label, granted ? DiagnosticSeverity.SUCCESS : DiagnosticSeverity.ERROR, summary, "[权限] " + summary,
                details, categoryOf(type), granted ? LobsterEventType.OPERATION : LobsterEventType.ERROR,
                (granted ? "grant_" : "deny_") + type.key + "_permission");
    }
}
