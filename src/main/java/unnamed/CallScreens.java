package unnamed;

import java.util.Set;

/**
 * The messaging app's screens seen after a call ends (the call monitor waits for one of them).
 */
public final class CallScreens {
    public static final Set<String> classNames = Set.of(
            "com.tencent.mm.ui.LauncherUI",
            "com.tencent.mm.ui.chatting.ChattingUI",
            "com.tencent.mm.plugin.voip.ui.VideoActivity");

    private CallScreens() {
    }
}
