/*
 * Keeps the DelegateFactory given at construction as a DelegateContract.
 */
package unnamed;

public final class DelegateHolder implements DelegateContract {
    public final DelegateFactory delegate;

    public DelegateHolder(DelegateFactory delegateFactory) {
        this.delegate = delegateFactory;
    }
}
