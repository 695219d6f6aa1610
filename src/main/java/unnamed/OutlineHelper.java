package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {
    /**
     * Static wrapper that passes a Path to Outline.setPath.
     */
    public static void setOutlinePath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
