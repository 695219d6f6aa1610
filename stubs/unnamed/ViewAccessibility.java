// Stand-in for androidx.core.view.ViewCompat's accessibility properties (API 28 platform calls):
// screen-reader focusable, pane title, heading.
package unnamed;

import android.view.View;

/**
 * Always uses the API 28 View methods; below 28, ViewCompat keeps these values in view tags.
 */
public final class ViewAccessibility {
    public static Boolean getFocusableFlag(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setFocusableFlag(View view, Boolean value) {
        view.setScreenReaderFocusable(value != null && value);
    }

    public static CharSequence getPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static Boolean getHeadingFlag(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setHeadingFlag(View view, Boolean value) {
        view.setAccessibilityHeading(value != null && value);
    }
}
