/*
 * A path edge that forwards drawing to another segment with its second coordinate shifted down by
 * a fixed offset.
 */
package unnamed;

public final class OffsetSegment extends EdgeShape {
    public final PathSegment delegate;
    public final float offset;

    public OffsetSegment(PathSegment delegate, float offset) {
        super(0);
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final boolean forcesIntersection() {
        return true;
    }

    @Override
    public final void buildEdgePath(float f, float f2, float f3, PathRecorder path) {
        // Only f2 is shifted, by subtracting offset; for example, f2 10 with offset 3 makes the
        // delegate draw at 7.
        this.delegate.draw(f, f2 - this.offset, f3, path);
    }
}
