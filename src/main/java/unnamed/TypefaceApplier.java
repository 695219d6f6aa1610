/*
 * Applies a loaded typeface to a TextView held by a weak reference, adjusting weight and italic
 * style on API 28 and above. The result is stored on the shared TextHelper only while that helper
 * still marks an async font as pending.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceApplier {
    public final TextHelper holder;
    public final int weight;
    public final int fontStyle;
    public final WeakReference viewRef;

    public TypefaceApplier(TextHelper holder, int weight, int fontStyle, WeakReference viewRef) {
        this.holder = holder;
        this.weight = weight;
        this.fontStyle = fontStyle;
        this.viewRef = viewRef;
    }

    /**
     * Posts a MainThreadTask to the main looper.
     */
    public final void postToMainThread() {
        new Handler(Looper.getMainLooper()).post(new MainThreadTask());
    }

    public final void applyTypeface(Typeface loaded) {
        Typeface result = loaded;
        if (Build.VERSION.SDK_INT >= 28 && weight != -1) {
            // Bit 2 is Typeface.ITALIC; for example weight 700 with fontStyle 3 gives a
            // bold-weight italic typeface.
            boolean italic = (fontStyle & 2) != 0;
            result = TypefaceApi28.create(loaded, weight, italic);
        }
        // A loaded font is dropped unless the helper still expects an async font.
        if (holder.asyncFontPending) {
            holder.fontTypeface = result;
            TextView textView = (TextView) viewRef.get();
            // The view may already have been collected; then only the helper's stored typeface
            // changes.
            if (textView != null) {
                if (textView.isAttachedToWindow()) {
                    // An attached view gets the typeface through its own message queue; a detached
                    // one is set directly.
                    textView.post(new TypefaceSetter(textView, result, holder.style));
                } else {
                    textView.setTypeface(result, holder.style);
                }
            }
        }
    }
}
