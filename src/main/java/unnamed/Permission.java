package unnamed;

/**
 * Fixed usage events: the application start and the outcomes of placing a phone call. Callers
 * stamp them with a request id (AppUtils.withDetailsId) before logging.
 */
public final class Permission {

    public static final LobsterUsageEvent DEFAULT =
            PermissionMap.describe("桌面已启动", "app_start", EventCategory.STARTUP, null, null, null, null, 120);

    public static final LobsterUsageEvent CALL_PLACED =
            PermissionMap.describe("已发起呼叫", "place_call", EventCategory.PHONE, null, null, null, null, 120);

    public static final LobsterUsageEvent CALL_FAILED =
            PermissionMap.describe("拨号失败", "place_call", EventCategory.PHONE, DiagnosticSeverity.ERROR, LobsterEventType.ERROR,
                    "PLACE_CALL_FAILED", "place_call", 0);

    /** The phone permission was refused, so no call could be placed. */
    public static final LobsterUsageEvent DENIED = PermissionMap.permissionsFor(RuntimePermission.PHONE, false);

    private Permission() {
    }
}
