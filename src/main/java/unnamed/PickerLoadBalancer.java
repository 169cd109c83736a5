/*
 * Balancer that forwards work to a delegate built from a provider, replacing the delegate when
 * resolved addresses name a different policy. It starts with the config's default provider.
 * acceptResolvedAddresses picks the policy from the addresses, or falls back to that default. If
 * the policy name differs, it swaps and logs the delegate. It then logs any policy config and
 * passes the addresses with that config to the delegate. The remaining calls go straight to the
 * current delegate.
 */
package unnamed;

import com.google.android.libraries.places.internal.zzbyn;

import java.util.List;
import java.util.Objects;

public final class PickerLoadBalancer extends Balancer
{
    public Balancer delegate;
    public BalancerProvider currentProvider;
    public final AutoBalancerFactory config;
    public final ChannelPicker helper;
    
    public PickerLoadBalancer(final AutoBalancerFactory config, final ChannelPicker channelPicker) {
        Objects.requireNonNull(config);
        this.config = config;
        this.helper = channelPicker;
        final BalancerProvider defaultProvider = config.defaultProvider;
        this.currentProvider = defaultProvider;
        this.delegate = defaultProvider.newBalancer(channelPicker);
    }
    
    @Override
    public final CallStatus acceptResolvedAddresses(final ResolvedAddresses resolvedAddresses) {
        PolicySelection selection;
        // Addresses without a balancing config select the default provider with no config.
        if ((selection = (PolicySelection)resolvedAddresses.loadBalancingConfig) == null) {
            selection = new PolicySelection(this.config.defaultProvider, null);
        }
        final BalancerProvider provider = selection.provider;
        final BalancerProvider currentProvider = this.currentProvider;
        final ChannelPicker helper = this.helper;
        // Providers are compared by policy name, so a different provider object with the same name
        // keeps the current delegate.
        if (currentProvider == null || !provider.policyName().equals(this.currentProvider.policyName())) {
            // Before the swap, the helper reports CONNECTING with a picker holding NO_RESULT.
            helper.updateBalancingState(zzbyn.CONNECTING, new PickerStateImpl(StatusMessage.NO_RESULT));
            this.delegate.shutdown();
            this.currentProvider = provider;
            // The old delegate is kept here only so its class name can be logged.
            final Balancer delegate = this.delegate;
            this.delegate = provider.newBalancer(helper);
            final Object[] array = { delegate.getClass().getSimpleName(), this.delegate.getClass().getSimpleName() };
            ((ChannelHelperImpl)helper).channel.logger.log("Load balancer changed from {0} to {1}", 2, array);
        }
        final Object policyConfig = selection.config;
        if (policyConfig != null) {
            final Object[] array2 = { policyConfig };
            ((ChannelHelperImpl)helper).channel.logger.log("Load-balancing config: {0}", 1, array2);
        }
        final Balancer delegate2 = this.delegate;
        final ResolvedAddressesBuilder builder = new ResolvedAddressesBuilder();
        final List addresses = resolvedAddresses.addresses;
        builder.addresses = addresses;
        final ChannelAttributes attributes = resolvedAddresses.attributes;
        builder.config = policyConfig;
        // The delegate receives the original addresses and attributes, with the selected config in
        // place of the original one.
        return delegate2.acceptResolvedAddresses(new ResolvedAddresses(addresses, attributes, policyConfig));
    }
    
    @Override
    public final void handleNameResolutionError(final CallStatus status) {
        this.delegate.handleNameResolutionError(status);
    }
    
    /**
     * Nothing else may be called after shutdown, because delegate is then null.
     */
    @Override
    public final void shutdown() {
        this.delegate.shutdown();
        this.delegate = null;
    }
    
    @Override
    public final void requestConnection() {
        this.delegate.requestConnection();
    }
}
