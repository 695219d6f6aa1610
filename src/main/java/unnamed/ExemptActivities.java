package unnamed;

import kotlin.collections.SetsKt;
import java.util.Set;

public abstract class ExemptActivities {
  /**
   * Fully qualified activity class names. A set lookup matches whole strings only.
   */
  public static final Set allowedActivities =
    SetsKt.setOf(new String[]{
        "com.tencent.mm.plugin.voip.ui.VideoActivity",
        "com.tencent.mm.ui.LauncherUI",
        "com.tencent.mm.ui.chatting.ChattingUI",
        "com.tencent.mm.plugin.profile.ui.ContactInfoUI"});
}
