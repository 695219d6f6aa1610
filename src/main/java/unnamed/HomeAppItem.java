/*
 * Immutable value for a home-screen app entry: package, display name, CallEntryType and an
 * optional icon resource id. equals and hashCode use all four fields, while getHashKey uses only
 * type and package.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HomeAppItem {
    public final String appName;
    public final Integer iconResId;
    public final String packageName;
    public final CallEntryType type;

    public HomeAppItem(String packageName, String appName, CallEntryType type, Integer iconResId) {
        // Only appName is checked for null here, but equals and hashCode call methods on
        // packageName, so it must not be null either.
        appName.getClass();
        this.packageName = packageName;
        this.appName = appName;
        this.type = type;
        this.iconResId = iconResId;
    }

    /**
     * Uses only the type name and the package, so items that differ in name or icon share a key.
     * Example: type X with package p hashes the string "X:p", and that int widens to long, so the
     * key stays in int range.
     */
    public final long getHashKey() {
        return (this.type.name() + ":" + this.packageName).hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeAppItem)) {
            return false;
        }
        HomeAppItem homeAppItem = (HomeAppItem) obj;
        return this.packageName.equals(homeAppItem.packageName) && Intrinsics.areEqual(this.appName, homeAppItem.appName) && this.type == homeAppItem.type && Intrinsics.areEqual(this.iconResId, homeAppItem.iconResId);
    }

    @Override
    public final int hashCode() {
        // packageName's hash times 31 goes with appName to HashUtils.hashString. Type's hash is
        // added and the sum multiplied by 31, then the icon's hash, or 0 for null, is added.
        int hash = (this.type.hashCode() + HashUtils.hashString(this.appName, this.packageName.hashCode() * 31, 31)) * 31;
        Integer iconResId = this.iconResId;
        return hash + (iconResId == null ? 0 : iconResId.hashCode());
    }

    @Override
    public final String toString() {
        String packageName = this.packageName;
        String appName = this.appName;
        CallEntryType callEntryType = this.type;
        Integer iconResId = this.iconResId;
        StringBuilder sbDescribe = HashUtils.describe("HomeAppItem(packageName=", packageName, ", appName=", appName, ", type=");
        sbDescribe.append(callEntryType);
        sbDescribe.append(", iconResId=");
        sbDescribe.append(iconResId);
        sbDescribe.append(")");
        return sbDescribe.toString();
    }
}
