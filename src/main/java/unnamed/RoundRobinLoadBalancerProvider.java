/*
 * Registers the round_robin balancing policy and creates a new RoundRobinLoadBalancer for each
 * helper.
 */
package unnamed;

import java.util.Map;

public final class RoundRobinLoadBalancerProvider extends BalancerProvider {
    public static final int DEFAULT_PRIORITY = 0;

    @Override
    public final Balancer newLoadBalancer(ChannelPicker helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public final String getPolicyName() {
        return "round_robin";
    }

    @Override
    public final ParsedConfig parseLoadBalancingConfig(Map rawLoadBalancingServiceConfig) {
        // The raw map is not read; every call returns a config built from the same message.
        return new ParsedConfig("no service config");
    }
}
