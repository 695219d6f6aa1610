// Stand-in for androidx.core.view.WindowInsetsCompat.TypeImpl30: a(typeMask) maps
// the compat type bits (1 status bars, 2 navigation bars, 4 caption bar, 8 IME, 16 system gestures,
// 32 mandatory system gestures, 64 tappable element, 128 display cutout, 512 system overlays) to
// the platform WindowInsets.Type mask.
package unnamed;

import android.os.Build;
import android.view.WindowInsets;

public final class WindowInsetsTypes {
    public static int a(int typeMask) {
        int result = 0;
        for (int bit = 1; bit <= 512; bit <<= 1) {
            if ((typeMask & bit) == 0) {
                continue;
            }
            switch (bit) {
                case 1:
                    result |= WindowInsets.Type.statusBars();
                    break;
                case 2:
                    result |= WindowInsets.Type.navigationBars();
                    break;
                case 4:
                    result |= WindowInsets.Type.captionBar();
                    break;
                case 8:
                    result |= WindowInsets.Type.ime();
                    break;
                case 16:
                    result |= WindowInsets.Type.systemGestures();
                    break;
                case 32:
                    result |= WindowInsets.Type.mandatorySystemGestures();
                    break;
                case 64:
                    result |= WindowInsets.Type.tappableElement();
                    break;
                case 128:
                    result |= WindowInsets.Type.displayCutout();
                    break;
                case 512:
                    if (Build.VERSION.SDK_INT >= 34) {
                        result |= WindowInsets.Type.systemOverlays();
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
