/*
 * Path step that adds a line to x, y, where x and y are given in the path's untransformed space.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LinePathTransform extends PathOperation {

    public float x;

    public float y;

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        Matrix inverse = this.tempMatrix;
        // The path is mapped through the inverse, the line is drawn, and the path is mapped back,
        // so the endpoint lands in local coordinates.
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(this.x, this.y);
        path.transform(matrix);
    }
}
