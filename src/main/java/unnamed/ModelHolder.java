/*
 * Holds one LoadContext, fixed at construction in a final field.
 */
package unnamed;

public final class ModelHolder {
    public final LoadContext wrapped;

    public ModelHolder(LoadContext wrapped) {
        this.wrapped = wrapped;
    }
}
