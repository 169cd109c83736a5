/*
 * Round-robin load balancer that sums up its child balancers' states into one state and picker. It
 * reports READY with a picker over the ready children when there are any. Otherwise it reports
 * CONNECTING if a child is connecting or idle, and TRANSIENT_FAILURE with a picker over all
 * children if none are. setState tells the helper only when the state or picker changes.
 */
package unnamed;

import com.google.android.libraries.places.internal.zzbyn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoundRobinLoadBalancer extends LoadBalancerBase {
    public static final StatusMessage CONNECTING_STATUS = StatusMessage.ofDescription("round_robin connecting: TCP/TLS handshake in progress to child balancers");
    public PickerState currentPicker = new PickerStateImpl(CONNECTING_STATUS);
    /**
     * The random starting value means separate balancers do not all begin at the same child. The
     * same counter object goes to every picker this balancer builds.
     */
    public final AtomicInteger startIndex = new AtomicInteger(new Random().nextInt());

    public RoundRobinLoadBalancer(ChannelPicker channelPicker) {
        super(channelPicker);
    }

    @Override
    public final void updateState() {
        ArrayList ready = new ArrayList();
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ChildBalancerState childBalancerState = (ChildBalancerState) it.next();
            // Example: children in READY, IDLE and READY states give a READY picker over the two
            // ready children.
            if (childBalancerState.state == zzbyn.READY) {
                ready.add(childBalancerState);
            }
        }
        if (ready.isEmpty()) {
            // Report connecting as soon as one child is still connecting or idle.
            Iterator it2 = this.children.iterator();
            while (it2.hasNext()) {
                ChildBalancerState child = (ChildBalancerState) it2.next();
                zzbyn childState = child.state;
                if (childState == zzbyn.CONNECTING || childState == zzbyn.IDLE) {
                    // CONNECTING always comes with a fresh picker, so whether setState sees a
                    // change depends on PickerStateImpl's equals.
                    setState(zzbyn.CONNECTING, new PickerStateImpl(CONNECTING_STATUS));
                    return;
                }
            }
            // Reached only when no child is READY, CONNECTING or IDLE, including when there are no
            // children.
            setState(zzbyn.TRANSIENT_FAILURE, buildPicker(this.children));
            return;
        }
        setState(zzbyn.READY, buildPicker(ready));
    }

    public final void setState(zzbyn state, PickerState pickerState) {
        // Skips the helper when neither the state nor the picker differs, so repeated updateState
        // calls with the same outcome send no duplicate updates.
        if (state != this.currentState || !pickerState.equals(this.currentPicker)) {
            this.helper.updateBalancingState(state, pickerState);
            this.currentState = state;
            this.currentPicker = pickerState;
        }
    }

    public final PickerResult buildPicker(ArrayList states) {
        ArrayList pickers = new ArrayList();
        Iterator it = states.iterator();
        while (it.hasNext()) {
            pickers.add(((ChildBalancerState) it.next()).picker);
        }
        return new PickerResult(pickers, this.startIndex);
    }
}
