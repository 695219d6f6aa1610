/*
 * Builds an Android Path for a rectangle from a shape model's four corner treatments and four
 * edges, walking clockwise from the top-right corner. getCornerPath first builds every corner's
 * ShapePath with two matrices: one puts the corner at its rectangle vertex, the other puts the
 * following edge at the corner's end point. A second pass then appends the corners and edges in
 * order, and can hand each piece to a PathOwner as a drawer. All scratch paths, points and buffers
 * are fields reused on every call, so one instance must not build two paths at once.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

public final class CornerPathBuilder {
    /**
     * Per-corner shapes indexed 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left, rebuilt by
     * every getCornerPath call.
     */
    public final ShapePath[] cornerTreatments = new ShapePath[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    /**
     * Edge i starts at the end point of corner i and is rotated like it, so its local +x axis runs
     * toward corner i+1.
     */
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path boundsPath = new Path();
    public final ShapePath edgeTreatment = new ShapePath();
    public final float[] tempEdgePoints = new float[2];
    public final float[] tempEdgePoints2 = new float[2];
    public final Path cornerPath = new Path();
    public final Path tempPath = new Path();
    /**
     * The only constructor sets this to true, so the intersection test in getCornerPath runs on
     * every edge.
     */
    public final boolean edgeIntersectionCheckEnabled;

    public CornerPathBuilder() {
        this.edgeIntersectionCheckEnabled = true;
        for (int i = 0; i < 4; i++) {
            this.cornerTreatments[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Draws corner i through its transform into tempPath, then replaces the given path with its
     * intersection with that corner, so the caller's path is modified. Returns true when the
     * intersection has a non-empty bounding box.
     */
    public final boolean isCornerIntersecting(Path path, int i) {
        this.tempPath.reset();
        this.cornerTreatments[i].addToPath(this.cornerTransforms[i], this.tempPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        this.tempPath.computeBounds(rectF, true);
        path.op(this.tempPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }

    /**
     * Any previous contents of path are discarded by rewind. A non-null cornerSizes overrides the
     * model's sizes with absolute values and needs at least four entries, in corner index order. f
     * goes unchanged to every buildCorner call. pathOwner may be null.
     */
    public final void getCornerPath(ShapeAppearanceModelBuilder shapeAppearanceModel, float[] cornerSizes, float f, RectF rectF, PathOwner pathOwner, Path path) {
        path.rewind();
        this.edgePath.rewind();
        this.boundsPath.rewind();

        this.boundsPath.addRect(rectF, Path.Direction.CW);

        for (int index = 0; index < 4; index++) {
            CornerSize cornerSize;
            // Index to corner: 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left. Sizes,
            // treatments and anchor points below all use this order.
            if (cornerSizes == null) {
                if (index != 1) {

                    if (index != 2) {

                        if (index != 3) {
                            cornerSize = shapeAppearanceModel.topRightCornerSize;
                        } else {
                            cornerSize = shapeAppearanceModel.topLeftCornerSize;
                        }

                    } else {
                        cornerSize = shapeAppearanceModel.bottomLeftCornerSize;
                    }

                } else {
                    cornerSize = shapeAppearanceModel.bottomRightCornerSize;
                }
            } else {
                cornerSize = new AbsoluteCornerSize(cornerSizes[index]);
            }

            CornerTreatment cornerTreatment;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        cornerTreatment = shapeAppearanceModel.topRightCorner;
                    } else {
                        cornerTreatment = shapeAppearanceModel.topLeftCorner;
                    }
                } else {
                    cornerTreatment = shapeAppearanceModel.bottomLeftCorner;
                }
            } else {
                cornerTreatment = shapeAppearanceModel.bottomRightCorner;
            }

            ShapePath cornerShape = this.cornerTreatments[index];
            // getClass() throws NullPointerException on a null treatment before buildCorner runs.
            // The same idiom recurs below.
            cornerTreatment.getClass();
            cornerTreatment.buildCorner(cornerShape, f, cornerSize.getCornerSize(rectF));

            // 计算角度和 Matrix ；其中 Matrix 用于变换角的平移和旋转
            float angle = (index + 1) % 4 * 90;
            // The angle is (index+1)%4*90, which gives 90, 180, 270 and 0 for indexes 0 to 3. This
            // turns a corner built in one local orientation toward its own vertex.
            this.cornerTransforms[index].reset();
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        this.tempPoint.set(rectF.right, rectF.top);
                    } else {
                        this.tempPoint.set(rectF.left, rectF.top);
                    }
                } else {
                    this.tempPoint.set(rectF.left, rectF.bottom);
                }
            } else {
                this.tempPoint.set(rectF.right, rectF.bottom);
            }

            PointF pointF = this.tempPoint;
            float pointX = pointF.x;
            float pointY = pointF.y;
            // Points are rotated first and translated second. For index 0 and rect (0,0,200,100),
            // local (0,10) rotates by 90 to (-10,0) and lands at (190,0) on the top side.
            this.cornerTransforms[index].setTranslate(pointX, pointY);
            this.cornerTransforms[index].preRotate(angle);

            ShapePath transformedCorner = this.cornerTreatments[index];
            this.tempEdgePoints[0] = transformedCorner.x;
            this.tempEdgePoints[1] = transformedCorner.y;

            this.cornerTransforms[index].mapPoints(this.tempEdgePoints);
            // 保存角的变换（平移和旋转）
            this.edgeTransforms[index].reset();
            this.edgeTransforms[index].setTranslate(this.tempEdgePoints[0], this.tempEdgePoints[1]);
            this.edgeTransforms[index].preRotate(angle);
        }

        // This pass runs only after every transform exists, because each step reads the next
        // corner's start point.
        for (int index = 0; index < 4; index++) {
            ShapePath startCorner = this.cornerTreatments[index];
            startCorner.getClass();
            this.tempEdgePoints[0] = 0.0f;
            this.tempEdgePoints[1] = startCorner.startY;
            // The corner's start (0,startY) in rectangle space. The first corner opens the
            // contour, and later ones are joined to the previous edge's end by a straight line.
            this.cornerTransforms[index].mapPoints(this.tempEdgePoints);

            // 添加 Bounds 内角的 Path 信息
            if (index == 0) {
                path.moveTo(this.tempEdgePoints[0], this.tempEdgePoints[1]);
            } else {
                path.lineTo(this.tempEdgePoints[0], this.tempEdgePoints[1]);
            }
            this.cornerTreatments[index].addToPath(this.cornerTransforms[index], path);

            // 将角的路径操作交给 pathOwner
            if (pathOwner != null) {
                ShapePath ownerCorner = this.cornerTreatments[index];
                Matrix cornerMatrix = this.cornerTransforms[index];
                ViewTarget viewTarget = pathOwner.target;
                BitSet bitSet = viewTarget.cornerBits;
                ownerCorner.getClass();
                bitSet.set(index, false);
                CanvasDrawer[] cornerDrawers = viewTarget.cornerDrawers;
                float startX = ownerCorner.startX;
                ownerCorner.setStartX(startX);
                // The drawer receives a copied Matrix and a separate ArrayList that holds the same
                // operation objects, so it does not share the reused matrix field or the list
                // itself.
                Matrix matrixCopy = new Matrix(cornerMatrix);
                ArrayList points = new ArrayList(ownerCorner.operations);
                cornerDrawers[index] = new PathDrawer(points, matrixCopy);
            }

            // 计算两个角之间的距离，作为边的长度
            int nextIndex = (index + 1) % 4;
            ShapePath currentCorner = this.cornerTreatments[index];
            this.tempEdgePoints[0] = currentCorner.x;
            this.tempEdgePoints[1] = currentCorner.y;
            this.cornerTransforms[index].mapPoints(this.tempEdgePoints);
            ShapePath nextCorner = this.cornerTreatments[nextIndex];
            nextCorner.getClass();
            this.tempEdgePoints2[0] = 0.0f;
            this.tempEdgePoints2[1] = nextCorner.startY;
            this.cornerTransforms[nextIndex].mapPoints(this.tempEdgePoints2);
            // Edge length is the gap from this corner's end to the next corner's start, minus
            // 0.001 and clamped at zero. Ends at (200,20) and (200,80) give 59.999, and coinciding
            // points give 0.
            float max = Math.max(((float) Math.hypot(this.tempEdgePoints[0] - this.tempEdgePoints2[0], this.tempEdgePoints[1] - this.tempEdgePoints2[1])) - 0.001f, 0.0f);
            ShapePath edgeStartCorner = this.cornerTreatments[index];
            this.tempEdgePoints[0] = edgeStartCorner.x;
            this.tempEdgePoints[1] = edgeStartCorner.y;
            this.cornerTransforms[index].mapPoints(this.tempEdgePoints);
            if (index != 1 && index != 3) {
                Math.abs(rectF.centerY() - this.tempEdgePoints[1]);
            } else {
                Math.abs(rectF.centerX() - this.tempEdgePoints[0]);
            }
            this.edgeTreatment.reset(0.0f, 270.0f, 0.0f);
            // 获取此形状的边缘类型
            Object edge;

            // Edge for each index: 0 right, 1 bottom, 2 left, 3 top, which is the side leading
            // from corner i to corner i+1.
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        edge = shapeAppearanceModel.rightEdge;
                    } else {
                        edge = shapeAppearanceModel.topEdge;
                    }

                } else {
                    edge = shapeAppearanceModel.leftEdge;
                }

            } else {
                edge = shapeAppearanceModel.bottomEdge;
            }

            // 用于绘制 Edge 描边的计算
            ShapePath edgeShape = this.edgeTreatment;
            edge.getClass();
            // A straight segment of length max along local x, which the edge transform turns and
            // places.
            edgeShape.lineTo(max, 0.0f);

            this.cornerPath.reset();
            this.edgeTreatment.addToPath(this.edgeTransforms[index], this.cornerPath);
            // When the edge overlaps the corner at either end, it goes into edgePath as a separate
            // contour that starts at its own mapped start. Otherwise it continues the main
            // outline. isCornerIntersecting rewrites cornerPath, so the second check sees the
            // result of the first.
            if (this.edgeIntersectionCheckEnabled && (isCornerIntersecting(this.cornerPath, index) || isCornerIntersecting(this.cornerPath, nextIndex))) {
                this.cornerPath.op(this.cornerPath, this.boundsPath, Path.Op.DIFFERENCE);
                this.tempEdgePoints[0] = 0.0f;
                this.tempEdgePoints[1] = this.edgeTreatment.startY;
                this.edgeTransforms[index].mapPoints(this.tempEdgePoints);
                this.edgePath.moveTo(this.tempEdgePoints[0], this.tempEdgePoints[1]);
                this.edgeTreatment.addToPath(this.edgeTransforms[index], this.edgePath);
            } else {
                this.edgeTreatment.addToPath(this.edgeTransforms[index], path);
            }
            // 将边的路径操作交给 pathOwner
            if (pathOwner != null) {
                Matrix edgeMatrix = this.edgeTransforms[index];
                ViewTarget viewTarget2 = pathOwner.target;
                BitSet bitSet2 = viewTarget2.cornerBits;
                // 边的索引上移四位，以与角区分开
                bitSet2.set(index + 4, false);
                CanvasDrawer[] edgeDrawers = viewTarget2.edgeDrawers;
                float edgeStartX = this.edgeTreatment.startX;
                this.edgeTreatment.setStartX(edgeStartX);
                Matrix edgeMatrixCopy = new Matrix(edgeMatrix);
                ArrayList points2 = new ArrayList(this.edgeTreatment.operations);
                edgeDrawers[index] = new PathDrawer(points2, edgeMatrixCopy);
            }
        }
        // Both contours are closed, and a non-empty edgePath is merged into the outline by union.
        // An empty edgePath is skipped.
        path.close();
        this.edgePath.close();
        if (!this.edgePath.isEmpty()) {
            path.op(this.edgePath, Path.Op.UNION);
        }
    }
}
