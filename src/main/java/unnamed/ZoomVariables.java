/*
 * Mutable holder of a scale factor, two focus coordinates and an ImageView.ScaleType, with value
 * equality, hashing and a readable toString over all four fields.
 */
package unnamed;

import android.widget.ImageView;

public final class ZoomVariables {
  public float scale;
  public float focusX;
  public float focusY;
  public ImageView.ScaleType scaleType;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ZoomVariables other)) {
      return false;
    }
    // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f; the enum field is compared
    // by identity.
    if (Float.compare(this.scale, other.scale) != 0) {
      return false;
    }
    if (Float.compare(this.focusX, other.focusX) != 0) {
      return false;
    }
    if (Float.compare(this.focusY, other.focusY) != 0) {
      return false;
    }
    return this.scaleType == other.scaleType;
  }

  @Override
  public final int hashCode() {
    int hash = Float.hashCode(this.scale);
    // Fields are hashed in the same order as equals compares them: scale's hash is multiplied by
    // 31, then focusX and focusY are mixed in, and the type hash is added last.
    int result = MiscHelpers.combineFloatHash(hash * 31, this.focusX, 31);
    result = MiscHelpers.combineFloatHash(result, this.focusY, 31);
    ImageView.ScaleType type = this.scaleType;
    int typeHash;
    // A null scaleType contributes 0, so an unset type hashes without throwing.
    if (type == null) {
      typeHash = 0;
    } else {
      typeHash = type.hashCode();
    }
    return result + typeHash;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("ZoomVariables(scale=");
    builder.append(this.scale);
    builder.append(", focusX=");
    builder.append(this.focusX);
    builder.append(", focusY=");
    builder.append(this.focusY);
    builder.append(", scaleType=");
    builder.append(this.scaleType);
    builder.append(')');
    return builder.toString();
  }
}
