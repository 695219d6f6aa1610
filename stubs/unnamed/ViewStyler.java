// Stand-in for androidx.core.view.ViewCompat's statics as the callers use them: viewMap (= tags =
// TAGS, the view -> ViewPropertyAnimatorCompat map the callers read to load ViewCompat),
// animate(view) and performReceiveContent(view, content).
package unnamed;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewStyler {
    public static final WeakHashMap viewMap = new WeakHashMap<View, FadeAnimator>();
    public static final WeakHashMap tags = viewMap;
    public static final WeakHashMap TAGS = viewMap;

    /** The animator of view (one per view). */
    @SuppressWarnings("unchecked")
    public static FadeAnimator animate(View view) {
        FadeAnimator animator = (FadeAnimator) viewMap.get(view);
        if (animator == null) {
            animator = new FadeAnimator(view);
            viewMap.put(view, animator);
        }
        return animator;
    }

    /**
     * Hands content to view (a platform ContentInfo to View.performReceiveContent from API 31,
     * else to a ContentReceiverView); returns what was not consumed, null when all was.
     */
    public static Object performReceiveContent(Object view, Object content) {
        if (Build.VERSION.SDK_INT >= 31 && view instanceof View && content instanceof ContentInfo) {
            return ((View) view).performReceiveContent((ContentInfo) content);
        }
        if (view instanceof ContentReceiverView) {
            return ((ContentReceiverView) view).onReceiveContent(content);
        }
        return content;
    }
}
