// Stand-in for androidx.core.view.ViewCompat.saveAttributeDataForStyleable (API 29 platform call,
// kept for the layout inspector): save and saveAttributeData are the two names callers use.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class ViewAttributes {
    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray array, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, 0);
        }
    }

    public static void save(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray array, int defStyleAttr) {
        saveAttributeData(view, context, styleable, attrs, array, defStyleAttr);
    }
}
