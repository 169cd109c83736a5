/*
 * A single shared KmsFailure instance that prints as KmsInvalidState.
 */
package unnamed;

public final class KmsInvalidState extends KmsFailure {
    public static final KmsInvalidState INSTANCE = new KmsInvalidState();

    @Override
    public final String toString() {
        return "KmsInvalidState";
    }
}
