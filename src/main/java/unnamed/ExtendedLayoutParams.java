/*
 * Margin layout parameters that carry two extra ints, position and flags, both starting at zero.
 * Only the constructor that takes another ExtendedLayoutParams copies flags, and no constructor
 * copies position.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
   public int position;
   public int flags = 0;

   public ExtendedLayoutParams(ExtendedLayoutParams extendedLayoutParams) {
      super(extendedLayoutParams);
      this.flags = extendedLayoutParams.flags;
   }

   public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
      super(layoutParams);
   }

   public ExtendedLayoutParams(int n, int n2) {
      super(n, n2);
   }

   public ExtendedLayoutParams(Context context, AttributeSet set) {
      super(context, set);
   }
}
