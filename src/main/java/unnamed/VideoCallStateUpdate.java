/*
 * Immutable record of one video call progress report: a message, success and terminal flags, the
 * PermissionType step, an optional page and a reported flag. equals compares all six fields,
 * hashCode folds them in the same order with multiplier 31, and toString lists them by name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCallStateUpdate {
    public final String message;
    public final String page;
    public final boolean reported;
    public final PermissionType step;
    public final boolean success;
    public final boolean terminal;

    public VideoCallStateUpdate(String message, boolean success, boolean terminal, PermissionType step, String page, boolean reported) {
        // message and step must be non-null, while page may be null.
        message.getClass();
        step.getClass();
        this.message = message;
        this.success = success;
        this.terminal = terminal;
        this.step = step;
        this.page = page;
        this.reported = reported;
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
        // The strings go through Intrinsics.areEqual, which accepts null, and step compares by
        // identity.
        return Intrinsics.areEqual(this.message, videoCallStateUpdate.message) && this.success == videoCallStateUpdate.success && this.terminal == videoCallStateUpdate.terminal && this.step == videoCallStateUpdate.step && Intrinsics.areEqual(this.page, videoCallStateUpdate.page) && this.reported == videoCallStateUpdate.reported;
    }

    @Override
    public final int hashCode() {
        // message's hash times 31 then goes through HashUtils.hashBoolean with success and then
        // terminal, using multiplier 31.
        int hash = HashUtils.hashBoolean(HashUtils.hashBoolean(this.message.hashCode() * 31, 31, this.success), 31, this.terminal);
        int stepHash = (this.step.hashCode() + hash) * 31;
        String page = this.page;
        // page adds 0 when null, so a null page and an empty-hash page differ only through the
        // other fields.
        int pageHash = (stepHash + (page == null ? 0 : page.hashCode())) * 31;
        // reported's Boolean hash is added last, without a further multiply.
        return Boolean.hashCode(this.reported) + pageHash;
    }

    @Override
    public final String toString() {
        String message = this.message;
        boolean success = this.success;
        boolean terminal = this.terminal;
        PermissionType step = this.step;
        String page = this.page;
        boolean reported = this.reported;
        StringBuilder sb = new StringBuilder("VideoCallStateUpdate(message=");
        sb.append(message);
        sb.append(", success=");
        sb.append(success);
        sb.append(", terminal=");
        sb.append(terminal);
        sb.append(", step=");
        sb.append(step);
        sb.append(", page=");
        sb.append(page);
        sb.append(", reported=");
        sb.append(reported);
        sb.append(")");
        return sb.toString();
    }
}
