/*
 * Builds LeadPostUseCase objects from six dependencies: a GeocodeHelper, LocalStorage,
 * LeadPostRepository, LeadPostingEventEmitter, LeadTrackingBuilder and FeatureFlagsManager. create
 * wraps six providers in a factory. get() resolves them all and passes them to newInstance, which
 * runs the constructor, so each get() produces a separate use case.
 */
package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.location.GeocodeHelper;

import javax.inject.Provider;

public final class LeadPostUseCase_Factory implements Provider {
    /**
     * The providers are held unresolved, so nothing is created until get() is called, and each
     * call resolves them again.
     */
    private final Provider geocodeHelperProvider;

    private final Provider storageProvider;

    private final Provider repositoryProvider;

    private final Provider eventEmitterProvider;

    private final Provider leadTrackingBuilderProvider;

    private final Provider featureFlagsManagerProvider;

    private LeadPostUseCase_Factory(Provider geocodeHelperProvider,
            Provider storageProvider,
            Provider repositoryProvider,
            Provider eventEmitterProvider,
            Provider leadTrackingBuilderProvider,
            Provider featureFlagsManagerProvider) {
        this.geocodeHelperProvider = geocodeHelperProvider;
        this.storageProvider = storageProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.leadTrackingBuilderProvider = leadTrackingBuilderProvider;
        this.featureFlagsManagerProvider = featureFlagsManagerProvider;
    }

    @Override
    public LeadPostUseCase get() {
        // Arguments are evaluated left to right, so geocodeHelperProvider is asked first and
        // featureFlagsManagerProvider last. If the repository provider throws, the event emitter,
        // tracking builder and flags providers are never called for that get().
        return newInstance((GeocodeHelper) geocodeHelperProvider.get(), (LocalStorage) storageProvider.get(), (LeadPostRepository) repositoryProvider.get(), (LeadPostingEventEmitter) eventEmitterProvider.get(), (LeadTrackingBuilder) leadTrackingBuilderProvider.get(), (FeatureFlagsManager) featureFlagsManagerProvider.get());
    }

    public static LeadPostUseCase_Factory create(Provider geocodeHelperProvider,
            Provider storageProvider,
            Provider repositoryProvider,
            Provider eventEmitterProvider,
            Provider leadTrackingBuilderProvider,
            Provider featureFlagsManagerProvider) {
        return new LeadPostUseCase_Factory(geocodeHelperProvider, storageProvider, repositoryProvider, eventEmitterProvider, leadTrackingBuilderProvider, featureFlagsManagerProvider);
    }

    /**
     * Lets code that already holds the six dependencies build a use case directly, without going
     * through the providers.
     */
    public static LeadPostUseCase newInstance(GeocodeHelper geocodeHelper, LocalStorage storage,
            LeadPostRepository repository, LeadPostingEventEmitter eventEmitter,
            LeadTrackingBuilder leadTrackingBuilder, FeatureFlagsManager featureFlagsManager) {
        return new LeadPostUseCase(geocodeHelper, storage, repository, eventEmitter, leadTrackingBuilder, featureFlagsManager);
    }
}
