package unnamed;

import java.util.Set;

public abstract class ActivityAllowList {
    /**
     * A fixed set of fully qualified activity class names. A lookup matches only the exact string.
     */
    public static final Set activityNames = ArrayUtilsKt.setOf(new String[]{
            "com.tencent.mm.ui.LauncherUI",
            "com.tencent.mm.ui.chatting.ChattingUI",
            "com.tencent.mm.plugin.profile.ui.ContactInfoUI"
    });
}
