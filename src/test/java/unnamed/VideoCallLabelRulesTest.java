/*
 * Plain unit tests, run without Robolectric, for the rules the video call automation uses: menu
 * label classification, semantic tags, resource id and class name patterns, activity lists,
 * keyword matching, tree depth and the masked signature copy. Each test feeds literal labels, ids
 * or small trees and checks the result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * The label and id rules the video call automation rests on.
 */
public class VideoCallLabelRulesTest {

    @Test
    public void menuLabelsByExactTextAndMorePrefix() {
        // Text after the MORE prefix, such as the collapsed state, still classifies as MORE; the
        // other labels match whole once surrounding spaces are trimmed.
        assertSame(DialerAction.MORE, MenuActionClassifier.classify("更多功能按钮，已折叠"));
        assertSame(DialerAction.VIDEO_CALL, MenuActionClassifier.classify("  视频通话 "));
        assertSame(DialerAction.AUDIO_VIDEO_MENU, MenuActionClassifier.classify("音视频通话"));
        assertSame(DialerAction.SEARCH, MenuActionClassifier.classify("搜索"));
        assertSame(DialerAction.VOICE_CALL, MenuActionClassifier.classify("语音通话"));
        // a chat line that only mentions a video call is no button
        assertNull(MenuActionClassifier.classify("视频通话 00:32"));
        assertNull(MenuActionClassifier.classify("视频聊天"));
        assertNull(MenuActionClassifier.classify("   "));
        assertNull(MenuActionClassifier.classify(null));
    }

    @Test
    public void semanticTagFollowsTheMenuRules() {
        assertSame(SemanticTag.MORE, SemanticTagParser.parse("更多功能按钮"));
        assertSame(SemanticTag.VIDEO_CALL, SemanticTagParser.parse("视频通话"));
        assertNull(SemanticTagParser.parse("相册"));
    }

    @Test
    public void idAndClassPatternsAcceptOnlyTheMessagingApp() {
        // The id must belong to the messaging app's package and use no hyphen in its name.
        assertTrue(ValidationUtils.RESOURCE_ID_PATTERN.matches("com.tencent.mm:id/more_btn"));
        assertFalse(ValidationUtils.RESOURCE_ID_PATTERN.matches("com.other:id/more_btn"));
        assertFalse(ValidationUtils.RESOURCE_ID_PATTERN.matches("com.tencent.mm:id/more-btn"));
        assertTrue(AccessibilityNodeMatchers.viewIdPattern.matches("com.tencent.mm:id/a1_b"));
        assertTrue(AccessibilityNodeMatchers.classNamePattern.matches("com.tencent.mm.plugin.voip.ui.VideoActivity"));
        assertFalse(AccessibilityNodeMatchers.classNamePattern.matches("com.evil.Activity"));
        // normalizeConstantName trims and upper-cases, and gives null for a name starting with a
        // digit.
        assertEquals("MAX_SIZE", ValidationUtils.normalizeConstantName(" max_size "));
        assertNull(ValidationUtils.normalizeConstantName("1abc"));
    }

    @Test
    public void callScreenListsTellTheCallApart() {
        // The call screen is exempt but not whitelisted, while the search screen is whitelisted
        // but not in the allow list, so each list holds a different set of screens.
        String call = "com.tencent.mm.plugin.voip.ui.VideoActivity";
        assertTrue(ExemptActivities.allowedActivities.contains(call));
        assertFalse(WeChatActivityWhitelist.WECHAT_ACTIVITY_WHITELIST.contains(call));
        assertFalse(ActivityAllowList.activityNames.contains("com.tencent.mm.plugin.fts.ui.FTSMainUI"));
        assertTrue(WeChatActivityWhitelist.WECHAT_ACTIVITY_WHITELIST.contains("com.tencent.mm.plugin.fts.ui.FTSMainUI"));
    }

    @Test
    public void cameraCommandsAreRecognisedInsideLongerText() {
        // A keyword counts anywhere inside a longer text, the bare noun alone is no command, one
        // matching text in the list is enough, and an empty keyword list never matches.
        assertTrue(CommandKeywordMatcher.containsAnyKeyword(List.of("请切换摄像头吧"), CommandKeywordMatcher.CAMERA_KEYWORDS));
        assertFalse(CommandKeywordMatcher.containsAnyKeyword(List.of("摄像头"), CommandKeywordMatcher.CAMERA_KEYWORDS));
        assertTrue(CommandKeywordMatcher.containsAnyKeyword(List.of("好", "切换到视频通话"), CommandKeywordMatcher.VIDEO_KEYWORDS));
        assertFalse(CommandKeywordMatcher.containsAnyKeyword(List.of("切换到视频通话"), List.of()));
    }

    /**
     * Builds a plain view node with only its children set, enough for depth walks.
     */
    private static TreeNode node(List<TreeNode> children) {
        return new TreeNode(null, null, null, "android.view.View", false, false, false, null, children);
    }

    @Test
    public void deepestLeafGivesTheTreeDepth() {
        TreeNode leaf = node(List.of());
        TreeNode root = node(List.of(node(List.of()), node(List.of(leaf))));
        // The deeper branch is root, child, leaf: two levels below the start depth 0; a leaf
        // returns its start depth unchanged, so 5 stays 5.
        assertEquals(2, AccessibilityNodeMatchers.maxDepth(root, 0));
        assertEquals(5, AccessibilityNodeMatchers.maxDepth(leaf, 5));
    }

    @Test
    public void insertedContactLosesItsTagInTheSignature() {
        NodeSignature sig = new NodeSignature("com.tencent.mm:id/x", "android.widget.EditText", SemanticTag.SEARCH, 0, 0.5f, 0.1f);
        // Mask 59 is binary 111011, so bit 2, the tag, is the only field taken from the arguments:
        // the tag becomes null while viewId and centerY keep their values.
        NodeSignature copy = NodeSignature.copy(sig, null, null, null, 0, null, null, 59);
        assertEquals("com.tencent.mm:id/x", copy.viewId);
        assertNull(copy.tag);
        assertEquals(0.1f, copy.centerY, 0f);
    }
}
