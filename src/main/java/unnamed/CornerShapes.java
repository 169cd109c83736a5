/*
 * Provides corner shapes that give all four corners one shared size: a fixed shape with relative
 * size 50, or a fixed-radius shape built per call.
 */
package unnamed;

public abstract class CornerShapes {
    public static final CornerShape ROUNDED_SHAPE;

    static {
        RelativeCornerSize cornerSize = new RelativeCornerSize(50.0f);
        ROUNDED_SHAPE = new CornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
    }

    public static final CornerShape createUniform(float initialRadius) {
        FixedCornerSize cornerSize = new FixedCornerSize(initialRadius);
        return new CornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
    }
}
