/*
 * Defines shared uniform corner sizes of 4, 8, 12, 16, 20, 28, 32 and 48 units, plus a zero
 * Dimension.
 */
package unnamed;

/** Corner size constants and a zero dimension. */
public abstract class DimensionTokens {

  /**
   * Each constant comes from CornerShapes.createUniform at class load and is shared by every user.
   */
  public static final CornerSize DP_48 = CornerShapes.createUniform(48.0F);

  public static final CornerSize DP_28 = CornerShapes.createUniform(28.0F);

  public static final CornerSize DP_32 = CornerShapes.createUniform(32.0F);

  public static final CornerSize DP_4 = CornerShapes.createUniform(4.0F);

  public static final CornerSize DP_16 = CornerShapes.createUniform(16.0F);

  public static final CornerSize DP_20 = CornerShapes.createUniform(20.0F);

  public static final CornerSize DP_12 = CornerShapes.createUniform(12.0F);

  public static final Dimension ZERO_DP;

  public static final CornerSize DP_8 = CornerShapes.createUniform(8.0F);

  static {
    // The static block builds a Dimension for each corner value, but only ZERO_DP keeps its
    // instance.
    new Dimension(48.0F);
    new Dimension(28.0F);
    new Dimension(32.0F);
    new Dimension(4.0F);
    new Dimension(16.0F);
    new Dimension(20.0F);
    new Dimension(12.0F);
    ZERO_DP = new Dimension(0.0F);
    new Dimension(8.0F);
  }
}
