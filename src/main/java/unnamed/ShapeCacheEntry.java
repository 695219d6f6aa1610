package unnamed;

/**
 * Plain holder of public mutable fields, with no behaviour or checks.
 */
public final class ShapeCacheEntry {
   public int size;
   public ShapeAppearanceModel2 shape;
   public int[][] matrix;
   public ShapeAppearanceModel2[] shapes;
}
