package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HomeAppItem {
    public final String appName;
    public final Integer iconResId;
    public final String packageName;
    public final CallEntryType type;

    /**
     * Only appName is null-checked here. equals and hashCode call packageName directly, so a null
     * packageName throws there.
     */
    public HomeAppItem(String str, String str2, CallEntryType callEntryType, Integer num) {
        str2.getClass();
        this.packageName = str;
        this.appName = str2;
        this.type = callEntryType;
        this.iconResId = num;
    }

    public final long getHashKey() {
        // Uses only type and package, so items that differ in name or icon share a key. The 32-bit
        // String hash is widened to long and can collide.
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
        // type is compared by reference. iconResId may be null on both sides.
        return this.packageName.equals(homeAppItem.packageName) && Intrinsics.areEqual(this.appName, homeAppItem.appName) && this.type == homeAppItem.type && Intrinsics.areEqual(this.iconResId, homeAppItem.iconResId);
    }

    @Override
    public final int hashCode() {
        int iHashCode = (this.type.hashCode() + HashUtils.hashString(this.appName, this.packageName.hashCode() * 31, 31)) * 31;
        Integer num = this.iconResId;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        String str = this.packageName;
        String str2 = this.appName;
        CallEntryType callEntryType = this.type;
        Integer num = this.iconResId;
        StringBuilder sbDescribe = HashUtils.describe("HomeAppItem(packageName=", str, ", appName=", str2, ", type=");
        sbDescribe.append(callEntryType);
        sbDescribe.append(", iconResId=");
        sbDescribe.append(num);
        sbDescribe.append(")");
        return sbDescribe.toString();
    }
}
