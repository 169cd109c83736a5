/*
 * Load-balancing picker that spreads picks over a non-empty list of child pickers in turn, using a
 * shared atomic counter. Each pick takes the next counter value modulo the list size and delegates
 * to that child. Equality and hashing ignore list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoundRobinPicker extends SubchannelPicker {
    public final ArrayList subchannelPickers;
    public final AtomicInteger index;
    public final int hash;

    public RoundRobinPicker(ArrayList arrayList, AtomicInteger atomicInteger) {
        // An empty list is rejected here, so the modulo in pickSubchannel never divides by zero.
        Checks.checkArgument("empty list", !arrayList.isEmpty());
        this.subchannelPickers = arrayList;
        this.index = atomicInteger;
        int i = 0;
        for (SubchannelPicker picker : (ArrayList<SubchannelPicker>) arrayList) {
            i += picker.hashCode();
        }
        // Summing child hashes gives the same value in any order, matching the set-based check in
        // equals.
        this.hash = i;
    }

    @Override
    public final PickResult pickSubchannel(PickSubchannelArgs args) {
        // Masking clears the sign bit so the slot stays non-negative after the counter wraps. For
        // example, Integer.MIN_VALUE & MAX_VALUE = 0, which picks the first child.
        int andIncrement = this.index.getAndIncrement() & Integer.MAX_VALUE;
        ArrayList arrayList = this.subchannelPickers;
        return ((SubchannelPicker) arrayList.get(andIncrement % arrayList.size())).pickSubchannel(args);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RoundRobinPicker)) {
            return false;
        }
        RoundRobinPicker roundRobinPicker = (RoundRobinPicker) obj;
        // Two pickers are equal only if they share the very same counter object, have the same
        // size and contain the same children in any order.
        return roundRobinPicker == this || (this.hash == roundRobinPicker.hash && this.index == roundRobinPicker.index && this.subchannelPickers.size() == roundRobinPicker.subchannelPickers.size() && new HashSet(this.subchannelPickers).containsAll(roundRobinPicker.subchannelPickers));
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(RoundRobinPicker.class.getSimpleName());
        toStringBuilder.add(this.subchannelPickers, "subchannelPickers");
        return toStringBuilder.toString();
    }
}
