/*
 * Static wrappers that pass an epicenter rectangle and the clipped-to-screen flag straight to the
 * given PopupWindow's own setters.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static void setPopupEpicenter(PopupWindow popupWindow, Rect epicenter) {
        popupWindow.setEpicenterBounds(epicenter);
    }

    public static void setPopupClippedToScreen(final PopupWindow popupWindow, final boolean clippedToScreen) {
        popupWindow.setIsClippedToScreen(clippedToScreen);
    }
}
