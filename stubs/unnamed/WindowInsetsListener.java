// Stand-in for androidx.core.view.OnApplyWindowInsetsListener: returns the insets to pass on after
// applying them to view. The WindowInsetsWrapper form is how PlatformInsetsListener calls it.
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);

    default WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        return onApplyWindowInsets(view, WindowInsetsCompat.from(insets));
    }
}
