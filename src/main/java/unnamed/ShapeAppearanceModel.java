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

    /**
     * Every field starts non-null. All corners are rounded treatments of size 0, and all edges are
     * CallDiagnostics(0).
     */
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

    /**
     * Copies references only, so the builder and this model share the same corner, size and edge
     * instances.
     */
    public final ShapeAppearanceModel2 toBuilder() {
        ShapeAppearanceModel2 shapeAppearanceModel2 = new ShapeAppearanceModel2(0);
        shapeAppearanceModel2.topLeftCorner = this.topLeftCorner;
        shapeAppearanceModel2.topRightCorner = this.topRightCorner;
        shapeAppearanceModel2.bottomRightCorner = this.bottomRightCorner;
        shapeAppearanceModel2.bottomLeftCorner = this.bottomLeftCorner;
        shapeAppearanceModel2.topLeftCornerSize = this.topLeftCornerSize;
        shapeAppearanceModel2.topRightCornerSize = this.topRightCornerSize;
        shapeAppearanceModel2.bottomRightCornerSize = this.bottomRightCornerSize;
        shapeAppearanceModel2.bottomLeftCornerSize = this.bottomLeftCornerSize;
        shapeAppearanceModel2.topEdge = this.topEdge;
        shapeAppearanceModel2.rightEdge = this.rightEdge;
        shapeAppearanceModel2.bottomEdge = this.bottomEdge;
        shapeAppearanceModel2.leftEdge = this.leftEdge;
        return shapeAppearanceModel2;
    }

    /**
     * Leaves all twelve fields null, unlike the no-argument constructor.
     */
    public ShapeAppearanceModel(int i) {}
}
