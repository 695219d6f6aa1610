// Stand-in for com.google.android.material.shape.RoundedCornerTreatment: a quarter circle of the
// corner size (times interpolation), from (0, r) to (r, 0) in the corner's frame.
package unnamed;

public class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public void buildCorner(ShapePath shapePath, float interpolation, float cornerSize) {
        float radius = cornerSize * interpolation;
        shapePath.reset(0f, 180f, radius);
        shapePath.addArc(0f, 0f, 2f * radius, 2f * radius, 180f, 90f);
    }
}
