/*
 * Pads a view by the system insets plus fixed extra amounts at top and bottom, leaving left and
 * right padding unchanged. variant picks which inset type mask is read: 647 for 0 and for any
 * other value, 519 for 1.
 */
package unnamed;

import android.view.View;

import com.dalneria.launcher.feature.appmanage.AppManageActivity;
import com.dalneria.launcher.feature.home.MainActivity;
import com.dalneria.launcher.feature.setup.FamilySetupActivity;

public final class WindowInsetsPaddingListener implements WindowInsetsListener {
    public final int variant;
    public final int extraTop;
    public final int extraBottom;

    public WindowInsetsPaddingListener(int extraTop, int extraBottom, int variant) {
        this.variant = variant;
        this.extraTop = extraTop;
        this.extraBottom = extraBottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.variant) {
            case 0:
                int appManageDefault = AppManageActivity.DEFAULT_VALUE;
                view.getClass();
                // Padding is built from extraTop and extraBottom, not from the view's current
                // padding, so repeated inset dispatches do not pile up. For example, extraTop 16
                // and insets.top 24 give a top padding of 40 each time.
                CompatInsets insets = windowInsetsCompat.impl.getInsets(647);
                insets.getClass();
                view.setPadding(view.getPaddingLeft(), this.extraTop + insets.top, view.getPaddingRight(), this.extraBottom + insets.bottom);
                // The insets are returned unconsumed, so the rest of the dispatch still receives
                // them.
                return windowInsetsCompat;
            case 1:
                int familySetupDefault = FamilySetupActivity.DEFAULT_VALUE;
                view.getClass();
                CompatInsets familyInsets = windowInsetsCompat.impl.getInsets(519);
                familyInsets.getClass();
                view.setPadding(view.getPaddingLeft(), this.extraTop + familyInsets.top, view.getPaddingRight(), this.extraBottom + familyInsets.bottom);
                return windowInsetsCompat;
            default:
                int mainDefault = MainActivity.DEFAULT_VALUE;
                view.getClass();
                CompatInsets mainInsets = windowInsetsCompat.impl.getInsets(647);
                mainInsets.getClass();
                view.setPadding(view.getPaddingLeft(), this.extraTop + mainInsets.top, view.getPaddingRight(), this.extraBottom + mainInsets.bottom);
                return windowInsetsCompat;
        }
    }
}
