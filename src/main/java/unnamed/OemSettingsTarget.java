/*
 * Describes where to send a settings intent: a required package, plus an optional class, action
 * and extra key for the package name. Equality and hashing cover all four fields, and the class,
 * action and key may each be null.
 */
package unnamed;

public final class OemSettingsTarget {
    public final String action;
    public final String className;
    public final String packageExtraKey;
    public final String packageName;

    public OemSettingsTarget(int mask, String packageName, String className, String packageExtraKey) {
        // Mask bit 2 drops the class name and bit 4 drops the fixed action string. For example,
        // mask 6 leaves both null, and mask 0 keeps both.
        className = (mask & 2) != 0 ? null : className;
        String action = (mask & 4) == 0 ? "miui.intent.action.APP_PERM_EDITOR" : null;
        this.packageName = packageName;
        this.className = className;
        this.action = action;
        this.packageExtraKey = packageExtraKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // packageName is compared with equals and must not be null; the other three fields go
        // through areEqual.
        if (!(obj instanceof OemSettingsTarget) || !this.packageName.equals(((OemSettingsTarget) obj).packageName) || !CornerTreatmentFactory.areEqual(this.className, ((OemSettingsTarget) obj).className) || !CornerTreatmentFactory.areEqual(this.action, ((OemSettingsTarget) obj).action) || !CornerTreatmentFactory.areEqual(this.packageExtraKey, ((OemSettingsTarget) obj).packageExtraKey)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int packageHash = this.packageName.hashCode() * 31;
        String className = this.className;
        int extraKeyHash = 0;
        // A 31-based chain over package, class, action and key, where each null field adds 0.
        int classHash = (packageHash + (className == null ? 0 : className.hashCode())) * 31;
        String action = this.action;
        int actionHash = (classHash + (action == null ? 0 : action.hashCode())) * 31;
        String packageExtraKey = this.packageExtraKey;
        if (packageExtraKey != null) {
            extraKeyHash = packageExtraKey.hashCode();
        }
        return actionHash + extraKeyHash;
    }

    public final String toString() {
        return DefaultScale.startBuilder("OemSettingsTarget(packageName=", this.packageName, ", className=", this.className, ", action=")
                .append(this.action).append(", packageExtraKey=").append(this.packageExtraKey).append(")").toString();
    }
}
