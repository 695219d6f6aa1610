/*
 * Plain holder for a size, one shape, an int matrix and an array of shapes.
 */
package unnamed;

public final class ShapeCacheEntry {
   public int size;
   public ShapeAppearanceModelBuilder shape;
   public int[][] matrix;
   public ShapeAppearanceModelBuilder[] shapes;
}
