// Stand-in for androidx.core.view.WindowInsetsCompat.BuilderImpl: builds compat insets on the
// platform WindowInsets.Builder, starting empty or from existing insets.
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

    /** Sets the insets of the compat types in typeMask (API 29: system-window insets). */
    @SuppressWarnings("deprecation")
    public ApiSpecificInsetsBuilder setInsets(int typeMask, Insets2 insets) {
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            platformBuilder.setInsets(yv0.a(typeMask), insets.toPlatformInsets());
        } else {
            platformBuilder.setSystemWindowInsets(insets.toPlatformInsets());
        }
        return this;
    }

    public WindowInsetsCompat build() {
        return new WindowInsetsCompat(platformBuilder.build());
    }
}
