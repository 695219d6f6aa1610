/*
 * Two-value enum that tells a large layout apart from a grid layout.
 */
package unnamed;

public enum LayoutType {
    LARGE,
    GRID;
}
