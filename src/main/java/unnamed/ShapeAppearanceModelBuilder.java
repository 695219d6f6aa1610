/*
 * Describes a shape as four corner treatments, four corner sizes and four edges. A new builder
 * starts with rounded corners of size zero and CallDiagnostics(0) edges. The static factories
 * resolve a shape appearance style, plus an optional theme overlay, into a ShapeAppearanceModel.
 * Each corner's family and size fall back to a shared value, and that shared value falls back to a
 * default. isRoundRect tells whether the shape reduces to a plain rounded rectangle for given
 * bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModelBuilder {
   public CornerTreatment topLeftCorner;
   public CornerTreatment topRightCorner;
   public CornerTreatment bottomRightCorner;
   public CornerTreatment bottomLeftCorner;
   public CornerSize topLeftCornerSize;
   public CornerSize topRightCornerSize;
   public CornerSize bottomRightCornerSize;
   public CornerSize bottomLeftCornerSize;
   public CallDiagnostics topEdge;
   public CallDiagnostics rightEdge;
   public CallDiagnostics bottomEdge;
   public CallDiagnostics leftEdge;

   /**
    * Defaults give four rounded corners with zero size, which yields square corners until sizes
    * are set.
    */
   public ShapeAppearanceModelBuilder() {
      this.topLeftCorner = new RoundedCornerTreatment();
      this.topRightCorner = new RoundedCornerTreatment();
      this.bottomRightCorner = new RoundedCornerTreatment();
      this.bottomLeftCorner = new RoundedCornerTreatment();
      this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
      this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
      this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
      this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
      this.topEdge = new CallDiagnostics(0);
      this.rightEdge = new CallDiagnostics(0);
      this.bottomEdge = new CallDiagnostics(0);
      this.leftEdge = new CallDiagnostics(0);
   }

   /**
    * Resolution order for each corner is the per-corner attribute, then the shared attribute, then
    * defaultCornerSize. Example: if only family index 0 is 1 and size index 8 is 4dp, all four
    * corners get family 1, top-left gets 4dp in pixels, and the other corners get
    * defaultCornerSize.
    */
   public static ShapeAppearanceModel createFromStyle(Context context, int style, int themeOverlay, AbsoluteCornerSize defaultCornerSize) {
      Context context2 = new ContextThemeWrapper(context, style);
      // A style id of zero means no overlay, and the wrapped style alone is used.
      if (themeOverlay != 0) {
         context2.getTheme().applyStyle(themeOverlay, true);
      }

      TypedArray a = context2.obtainStyledAttributes(ShapeAttrs.ATTRS);

      ShapeAppearanceModel result;
      try {
         // Index 0 is the shared corner family, and indices 1 to 4 override it per corner. The
         // default of 0 is used when an attribute is absent.
         int cornerFamily = a.getInt(0, 0);
         int cornerFamilyTopLeft = a.getInt(3, cornerFamily);
         int cornerFamilyTopRight = a.getInt(4, cornerFamily);
         int cornerFamilyBottomRight = a.getInt(2, cornerFamily);
         int cornerFamilyBottomLeft = a.getInt(1, cornerFamily);
         // Index 5 is the shared size, and indices 6 to 9 override it per corner.
         CornerSize cornerSize = getCornerSizeOrDefault(a, 5, defaultCornerSize);
         CornerSize cornerSizeTopLeft = getCornerSizeOrDefault(a, 8, cornerSize);
         CornerSize cornerSizeTopRight = getCornerSizeOrDefault(a, 9, cornerSize);
         CornerSize cornerSizeBottomRight = getCornerSizeOrDefault(a, 7, cornerSize);
         CornerSize cornerSizeBottomLeft = getCornerSizeOrDefault(a, 6, cornerSize);
         result = new ShapeAppearanceModel();
         result.topLeftCorner = CornerTreatmentFactory.createTreatment(cornerFamilyTopLeft);
         result.topLeftCornerSize = cornerSizeTopLeft;
         result.topRightCorner = CornerTreatmentFactory.createTreatment(cornerFamilyTopRight);
         result.topRightCornerSize = cornerSizeTopRight;
         result.bottomRightCorner = CornerTreatmentFactory.createTreatment(cornerFamilyBottomRight);
         result.bottomRightCornerSize = cornerSizeBottomRight;
         result.bottomLeftCorner = CornerTreatmentFactory.createTreatment(cornerFamilyBottomLeft);
         result.bottomLeftCornerSize = cornerSizeBottomLeft;
      } finally {
         // The TypedArray is recycled in the finally block, so it is returned even when reading or
         // createTreatment throws.
         a.recycle();
      }

      return result;
   }

   /**
    * Reads the shape appearance resource id and overlay id from the view's attributes, using 0
    * when either is missing, then builds the shape with a zero default corner size.
    */
   public static ShapeAppearanceModel createFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      AbsoluteCornerSize defaultCornerSize = new AbsoluteCornerSize(0.0F);
      TypedArray styledAttrs = context.obtainStyledAttributes(attrs, ShapeAttrs.STYLE_ATTRS, defStyleAttr, defStyleRes);
      int shapeAppearanceResourceId = styledAttrs.getResourceId(0, 0);
      int themeOverlay = styledAttrs.getResourceId(1, 0);
      // The array is recycled before delegating, because createFromStyle obtains its own
      // TypedArray.
      styledAttrs.recycle();
      return createFromStyle(context, shapeAppearanceResourceId, themeOverlay, defaultCornerSize);
   }

   /**
    * Only dimension and fraction values produce a size. A missing attribute or any other value
    * type returns defaultValue.
    */
   public static CornerSize getCornerSizeOrDefault(TypedArray typedArray, int index, CornerSize defaultValue) {
      TypedValue value = typedArray.peekValue(index);
      if (value != null) {
         int type = value.type;
         // Type 5 is TypedValue.TYPE_DIMENSION. The value is converted with the display metrics
         // and rounded to whole pixels, so 8dp at density 2 gives 16.
         if (type == 5) {
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, typedArray.getResources().getDisplayMetrics()));
         }

         // Type 6 is TypedValue.TYPE_FRACTION. With base and parent base both 1, a value of 50%
         // yields 0.5.
         if (type == 6) {
            return new PercentCornerSize(value.getFraction(1.0F, 1.0F));
         }
      }

      return defaultValue;
   }

   public final boolean isAllRoundedCorners() {
      return this.topRightCorner instanceof RoundedCornerTreatment && this.topLeftCorner instanceof RoundedCornerTreatment && this.bottomRightCorner instanceof RoundedCornerTreatment && this.bottomLeftCorner instanceof RoundedCornerTreatment;
   }

   public final boolean isRoundRect(RectF bounds) {
      // The edges must be exactly CallDiagnostics, and any subclass fails this test.
      boolean flatSides = this.leftEdge.getClass().equals(CallDiagnostics.class) && this.rightEdge.getClass().equals(CallDiagnostics.class) && this.topEdge.getClass().equals(CallDiagnostics.class) && this.bottomEdge.getClass().equals(CallDiagnostics.class);
      float neighbourCornerSize = this.topLeftCornerSize.getCornerSize(bounds);
      // Every size is compared with the top-left size resolved against the same bounds, so
      // percentage sizes can match absolute ones for particular bounds.
      boolean sameCornerSizes = this.topRightCornerSize.getCornerSize(bounds) == neighbourCornerSize && this.bottomLeftCornerSize.getCornerSize(bounds) == neighbourCornerSize && this.bottomRightCornerSize.getCornerSize(bounds) == neighbourCornerSize;
      boolean areRoundedCorners = this.isAllRoundedCorners();
      return flatSides && sameCornerSizes && areRoundedCorners;
   }

   /**
    * Corner, size and edge objects are shared by reference with the new model, not duplicated.
    */
   public final ShapeAppearanceModel toBuilder() {
      ShapeAppearanceModel result = new ShapeAppearanceModel(0);
      result.topLeftCorner = this.topLeftCorner;
      result.topRightCorner = this.topRightCorner;
      result.bottomRightCorner = this.bottomRightCorner;
      result.bottomLeftCorner = this.bottomLeftCorner;
      result.topLeftCornerSize = this.topLeftCornerSize;
      result.topRightCornerSize = this.topRightCornerSize;
      result.bottomRightCornerSize = this.bottomRightCornerSize;
      result.bottomLeftCornerSize = this.bottomLeftCornerSize;
      result.topEdge = this.topEdge;
      result.rightEdge = this.rightEdge;
      result.bottomEdge = this.bottomEdge;
      result.leftEdge = this.leftEdge;
      return result;
   }

   @Override
   public final String toString() {
      // Lists the sizes clockwise, starting from top-left.
      return "[" + this.topLeftCornerSize + ", " + this.topRightCornerSize + ", " + this.bottomRightCornerSize + ", " + this.bottomLeftCornerSize + "]";
   }

   // Leaves all corners, sizes and edges unset
   public ShapeAppearanceModelBuilder(int ignored) {
   }
}
