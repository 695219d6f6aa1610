/*
 * Immutable value for one step of a video-call attempt: a message, success and terminal flags, a
 * PermissionType step, an optional page and a reported flag. equals, hashCode and toString each
 * cover all six fields. The three-argument constructor defaults step to PermissionType.IDLE, page
 * to null and reported to false.
 */
package unnamed;

public final class VideoCallProgress {
    public final String message;
    public final boolean success;
    public final boolean terminal;
    public final PermissionType step;
    public final String page;
    public final boolean reported;

    public VideoCallProgress(String message, boolean success, boolean terminal, PermissionType step, String page, boolean reported) {
        this.message = message;
        this.success = success;
        this.terminal = terminal;
        this.step = step;
        this.page = page;
        this.reported = reported;
    }

    public VideoCallProgress(String message, boolean success, boolean terminal) {
        this(message, success, terminal, PermissionType.IDLE, null, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoCallProgress) {
                VideoCallProgress that = (VideoCallProgress) obj;
                // message and page go through BitmapUtils.areEqual, step is compared by reference,
                // and the flags are compared by value.
                if (BitmapUtils.areEqual(this.message, that.message) && this.success == that.success && this.terminal == that.terminal && this.step == that.step && BitmapUtils.areEqual(this.page, that.page) && this.reported == that.reported) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // message must be non-null here, while a null page contributes 0. Each field is folded in
        // with a multiplier of 31, in declaration order.
        int hash = IntUtils.hashStep(IntUtils.hashStep(this.message.hashCode() * 31, 31, this.success), 31, this.terminal);
        return Boolean.hashCode(this.reported) + ((this.page == null ? 0 : this.page.hashCode()) + ((this.step.hashCode() + hash) * 31)) * 31;
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, and a null message or page appears as the text null.
        // Example: VideoCallProgress(message=Dialing, success=false, terminal=false, step=…,
        // page=null, reported=false).
        String message = this.message;
        boolean success = this.success;
        boolean terminal = this.terminal;
        PermissionType step = this.step;
        String page = this.page;
        boolean reported = this.reported;
        StringBuilder sb = new StringBuilder();
        sb.append("VideoCallProgress(message=");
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
