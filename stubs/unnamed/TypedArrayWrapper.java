// Stand-in for androidx.appcompat.widget.TintTypedArray: a view's styled attributes, with colour
// state lists resolved from their resources.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class TypedArrayWrapper {
    public final Context context;
    /** The android.content.res.TypedArray read. */
    public final Object array;

    public TypedArrayWrapper(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    public ColorStateList getColorStateList(int index) {
        TypedArray a = (TypedArray) this.array;
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                // This stub resolves the resource with the platform Context.getColorStateList,
                // where TintTypedArray goes through AppCompatResources.getColorStateList.
                ColorStateList list = this.context.getColorStateList(resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return a.getColorStateList(index);
    }

    public void recycle() {
        ((TypedArray) this.array).recycle();
    }
}
