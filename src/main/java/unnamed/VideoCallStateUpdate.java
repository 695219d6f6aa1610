package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value. equals, hashCode and toString all cover the same six fields.
 */
public final class VideoCallStateUpdate {
    public final String message;
    public final String page;
    public final boolean reported;
    public final PermissionType step;
    public final boolean success;
    public final boolean terminal;

    /**
     * message and step must be non-null, and getClass throws NullPointerException otherwise. page
     * may be null.
     */
    public VideoCallStateUpdate(String message, boolean z, boolean z2, PermissionType step, String str, boolean z3) {
        message.getClass();
        step.getClass();
        this.message = message;
        this.success = z;
        this.terminal = z2;
        this.step = step;
        this.page = str;
        this.reported = z3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoCallStateUpdate)) {
            return false;
        }
        VideoCallStateUpdate videoCallStateUpdate = (VideoCallStateUpdate) obj;
        // step is compared by reference. The boolean fields must match exactly.
        return Intrinsics.areEqual(this.message, videoCallStateUpdate.message) && this.success == videoCallStateUpdate.success && this.terminal == videoCallStateUpdate.terminal && this.step == videoCallStateUpdate.step && Intrinsics.areEqual(this.page, videoCallStateUpdate.page) && this.reported == videoCallStateUpdate.reported;
    }

    @Override
    public final int hashCode() {
        // Fields fold into the hash in declaration order with multiplier 31. A null page
        // contributes 0.
        int iHashCode = HashUtils.hashBoolean(HashUtils.hashBoolean(this.message.hashCode() * 31, 31, this.success), 31, this.terminal);
        int i = (this.step.hashCode() + iHashCode) * 31;
        String str = this.page;
        int i1 = (i + (str == null ? 0 : str.hashCode())) * 31;
        return Boolean.hashCode(this.reported) + i1;
    }

    @Override
    public final String toString() {
        String str = this.message;
        boolean z = this.success;
        boolean z2 = this.terminal;
        PermissionType step = this.step;
        String str2 = this.page;
        boolean z3 = this.reported;
        StringBuilder sb = new StringBuilder("VideoCallStateUpdate(message=");
        sb.append(str);
        sb.append(", success=");
        sb.append(z);
        sb.append(", terminal=");
        sb.append(z2);
        sb.append(", step=");
        sb.append(step);
        sb.append(", page=");
        sb.append(str2);
        sb.append(", reported=");
        sb.append(z3);
        sb.append(")");
        return sb.toString();
    }
}
