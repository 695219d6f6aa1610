// Stand-in for com.google.android.material.shadow.ShadowRenderer as the shadow drawers use it: the
// paint a shape's shadow outline is drawn with.
package unnamed;

import android.graphics.Paint;

public final class DrawParams {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
