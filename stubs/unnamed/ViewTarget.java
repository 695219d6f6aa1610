// Stand-in for com.google.android.material.shape.MaterialShapeDrawable's shadow bookkeeping, as the
// path listener (CornerPathBuilder) reaches it: bits 0-3 mark corners and 4-7 edges whose
// shadow must still be drawn, and one shadow drawer per corner and per edge.
// Note: ViewPropertyEffect (a FloatPropertyCompat stand-in) also types its animated object as
// ViewTarget, but casts it straight to View; that use means "the animated object", not this.
package unnamed;

import java.util.BitSet;

public class ViewTarget {
    public final BitSet cornerBits = new BitSet(8);
    public final CanvasDrawer[] cornerDrawers = new CanvasDrawer[4];
    public final CanvasDrawer[] edgeDrawers = new CanvasDrawer[4];
}
