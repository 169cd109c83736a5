/*
 * Describes a still-pending future for toString by reading the completer through the holder's
 * completerReference. It prints the completer's field a as a tag, or a fixed warning when get
 * returns null.
 */
package unnamed;

public final class FutureToStringHelper extends AbstractFuture {
    public final CompleterHolder holder;

    public FutureToStringHelper(CompleterHolder wrapper) {
        this.holder = wrapper;
    }

    @Override
    public final String pendingToString() {
        androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) this.holder.completerReference.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.a + "]";
    }
}
