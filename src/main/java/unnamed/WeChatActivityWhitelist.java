/*
 * Holds a fixed set of fully qualified activity class names belonging to one external app, for
 * membership lookup. Entries are exact full names, so a subclass or any other activity name is not
 * a member.
 */
package unnamed;

import java.util.Set;

public abstract class WeChatActivityWhitelist {

    public static final Set WECHAT_ACTIVITY_WHITELIST = ArrayUtilsKt.setOf(new String[]{
            "com.tencent.mm.ui.LauncherUI",
            "com.tencent.mm.ui.chatting.ChattingUI",
            "com.tencent.mm.ui.SingleChatInfoUI",
            "com.tencent.mm.plugin.profile.ui.ContactInfoUI",
            "com.tencent.mm.plugin.fts.ui.FTSMainUI",
            "com.tencent.mm.plugin.webview.ui.tools.fts.MMFTSSOSHomeWebViewUI"});
}
