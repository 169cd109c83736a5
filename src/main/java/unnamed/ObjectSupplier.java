package unnamed;

/**
 * A {@link Resolvable} that supplies an object.
 */
public interface ObjectSupplier extends Resolvable {
    /**
     * Called to obtain the supplied object.
     */
    Object supply();
}
