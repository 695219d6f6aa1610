/*
 * Adapts a TextView's emoji support by delegating to an EmojiTextHelper. Every call first checks
 * whether EmojiCompatHolder has an instance. When there is none, transformation methods and input
 * filters are returned unchanged and expansion requests are ignored. Selection is still recorded
 * in that case, so isAnimating keeps reporting it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelper extends AppUtils {
   public final EmojiTextHelper helper;

   public EmojiTextViewHelper(TextView textView) {
      this.helper = new EmojiTextHelper(textView);
   }

   @Override
   public final void setExpanded(boolean expanded) {
      if (!(EmojiCompatHolder.instance != null)) {
         return;
      }
      this.helper.setExpanded(expanded);
   }

   @Override
   public final void setSelected(boolean selected) {
      // Without an instance, the flag is stored directly on the helper instead of going through
      // its setter, so isAnimating still sees the value.
      if (!(EmojiCompatHolder.instance != null)) {
         EmojiTextHelper emojiTextHelper = this.helper;
         emojiTextHelper.selected = selected;
         return;
      }
      EmojiTextHelper emojiTextHelper2 = this.helper;
      emojiTextHelper2.setSelected(selected);
   }

   @Override
   public final TransformationMethod applyTransformationMethod(TransformationMethod transformationMethod) {
      if (!(EmojiCompatHolder.instance != null)) {
         return transformationMethod;
      }
      return this.helper.applyTransformationMethod(transformationMethod);
   }

   @Override
   public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
      if (!(EmojiCompatHolder.instance != null)) {
         return inputFilterArr;
      }
      return this.helper.filterInputs(inputFilterArr);
   }

   @Override
   public final boolean isAnimating() {
      // Reports the helper's selected flag, the same value that setSelected stores on both paths.
      return this.helper.selected;
   }
}
