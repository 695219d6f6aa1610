/*
 * Trims a view description and tests it against fixed labels in order, and the first match picks
 * the DialerAction; null, blank or unmatched text returns null.
 */
package unnamed;

public final class MenuActionClassifier {

    public static DialerAction classify(CharSequence desc) {
        String str;
        // A null description, or one whose toString is null, becomes empty and returns null below.
        String norm = (desc == null || (str = desc.toString()) == null) ? null : StringExt.trim(str).toString();
        if (norm == null) {
            norm = "";
        }
        if (norm.length() == 0) {
            return null;
        }
        if (norm.equals("搜索") || norm.equals("Search") || norm.equals("搜索联系人")) {
            return DialerAction.SEARCH;
        }
        // This is the only prefix test; every other label must match the whole trimmed text.
        if (StringExt.startsWith(norm, "更多功能按钮", false) || norm.equals("更多") || norm.equals("更多功能")) {
            return DialerAction.MORE;
        }
        if (norm.equals("音视频通话")) {
            return DialerAction.AUDIO_VIDEO_MENU;
        }
        if (norm.equals("视频通话")) {
            return DialerAction.VIDEO_CALL;
        }
        if (norm.equals("语音通话")) {
            return DialerAction.VOICE_CALL;
        }
        return null;
    }
}
