// Stand-in for androidx.core.view.WindowInsetsCompat.BuilderImpl: holds a platform
// WindowInsets.Builder, started empty or from existing insets.
package unnamed;

import android.view.WindowInsets;

public class ApiSpecificInsetsBuilder {
    public final WindowInsets.Builder platformBuilder;

    public ApiSpecificInsetsBuilder() {
        this.platformBuilder = new WindowInsets.Builder();
    }

    public ApiSpecificInsetsBuilder(WindowInsetsWrapper insets) {
        this.platformBuilder = insets == null ? new WindowInsets.Builder() : new WindowInsets.Builder(insets.toWindowInsets());
    }
}
