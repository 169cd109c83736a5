/*
 * Immutable path command that carries four float offsets and passes 2 to the PathCommand
 * constructor, with equals, hashCode and toString covering all four fields.
 */
package unnamed;

public final class RelativeReflectiveCurveTo extends PathCommand {
  public final float dx1;
  public final float dy1;
  public final float dx2;
  public final float dy2;

  public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
    super(2);
    this.dx1 = dx1;
    this.dy1 = dy1;
    this.dx2 = dx2;
    this.dy2 = dy2;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
    builder.append(this.dx1);
    builder.append("");
    builder.append(this.dy1);
    builder.append("");
    builder.append(this.dx2);
    builder.append("");
    return MiscHelpers.appendAndFinish(builder, this.dy2, ')');
  }

  @Override
  public final int hashCode() {
    int hash = Float.hashCode(this.dx1);
    // dx1's hash is multiplied by 31 before combineFloatHash mixes in dy1 and then dx2; dy2's hash
    // is added last.
    int result = MiscHelpers.combineFloatHash(hash * 31, this.dy1, 31);
    result = MiscHelpers.combineFloatHash(result, this.dx2, 31);
    return result + Float.hashCode(this.dy2);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RelativeReflectiveCurveTo other)) {
      return false;
    }
    // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f, which
    // matches Float.hashCode.
    if (Float.compare(this.dx1, other.dx1) != 0) {
      return false;
    }
    if (Float.compare(this.dy1, other.dy1) != 0) {
      return false;
    }
    if (Float.compare(this.dx2, other.dx2) != 0) {
      return false;
    }
    return Float.compare(this.dy2, other.dy2) == 0;
  }
}
