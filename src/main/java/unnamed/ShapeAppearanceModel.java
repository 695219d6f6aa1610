/*
 * Describes a shape by four corner treatments, four corner sizes and four edges, all held in
 * public mutable fields. The no-argument constructor fills every corner with a new
 * RoundedCornerTreatment, every size with an AbsoluteCornerSize of 0 and every edge with a new
 * CallDiagnostics(0). toBuilder copies all twelve references into a fresh builder, so the builder
 * and this model share the same corner, size and edge objects until one of them reassigns a field.
 */
package unnamed;

public final class ShapeAppearanceModel {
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

    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topEdge = new CallDiagnostics(0);
        this.rightEdge = new CallDiagnostics(0);
        this.bottomEdge = new CallDiagnostics(0);
        this.leftEdge = new CallDiagnostics(0);
    }

    public final ShapeAppearanceModelBuilder toBuilder() {
        ShapeAppearanceModelBuilder builder = new ShapeAppearanceModelBuilder(0);
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftCornerSize = this.topLeftCornerSize;
        builder.topRightCornerSize = this.topRightCornerSize;
        builder.bottomRightCornerSize = this.bottomRightCornerSize;
        builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        builder.topEdge = this.topEdge;
        builder.rightEdge = this.rightEdge;
        builder.bottomEdge = this.bottomEdge;
        builder.leftEdge = this.leftEdge;
        return builder;
    }

    /**
     * This constructor ignores its argument and leaves all twelve fields null, unlike the
     * no-argument constructor.
     */
    public ShapeAppearanceModel(int i) {}
}
