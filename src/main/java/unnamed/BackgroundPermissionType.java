package unnamed;

// 后台权限类型枚举
public enum BackgroundPermissionType {
    // 自启动管理
    AutoStart,
    // 关联启动
    AssociatedStart,
    // 后台弹出界面
    BackgroundPopup,
    // 电池优化（不受限制）
    BatteryUnrestricted,
    // 永不休眠
    NeverSleep,
    // 侧载风险管控
    SideLoadRiskControl,
    // 兼容层
    CompatibilityLayer
}
