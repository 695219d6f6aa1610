/*
 * Reads and writes one View property, chosen by propertyId. The ids are 0 alpha, 1 scaleX, 2
 * scaleY, 3 rotation, 4 rotationX, and any other value rotationY. bindProgress stores the given
 * float into that property, and getScaledValue returns its current value.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyEffect extends AppUtils {
   public final int propertyId;

   public ViewPropertyEffect(int i) {
      this.propertyId = i;
   }

   @Override
   public final void bindProgress(ViewTarget viewTarget, float f) {
      // The target is cast to View, so a target that is not a View throws ClassCastException.
      switch (this.propertyId) {
         case 0:
            ((View) (Object) viewTarget).setAlpha(f);
            return;
         case 1:
            ((View) (Object) viewTarget).setScaleX(f);
            return;
         case 2:
            ((View) (Object) viewTarget).setScaleY(f);
            return;
         case 3:
            ((View) (Object) viewTarget).setRotation(f);
            return;
         case 4:
            ((View) (Object) viewTarget).setRotationX(f);
            return;
         // Any id outside 0 to 4, including negative ones, falls through to rotationY.
         default:
            ((View) (Object) viewTarget).setRotationY(f);
            return;
      }
   }

   @Override
   public final float getScaledValue(Object object) {
      switch (this.propertyId) {
         case 0:
            return ((View) object).getAlpha();
         case 1:
            return ((View) object).getScaleX();
         case 2:
            return ((View) object).getScaleY();
         case 3:
            return ((View) object).getRotation();
         case 4:
            return ((View) object).getRotationX();
         default:
            // Uses the same fallback as bindProgress, so reads and writes always touch the same
            // property.
            return ((View) object).getRotationY();
      }
   }
}
