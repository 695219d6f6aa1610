// Stand-in for androidx.appcompat R.styleable.AppCompatImageView: src, srcCompat, tint, tintMode
// (indices 0-3, as SettingsPageBinder reads them).
package unnamed;

import com.dalneria.launcher.R;

public final class ImageStyleables {
    public static final int[] imageView = {android.R.attr.src, R.attr.srcCompat, android.R.attr.tint, android.R.attr.tintMode};
}
