package com.valrilor.autolist.leadform;

import com.valrilor.autolist.services.leadposting.LeadPosterFactory;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.badges.BadgeManager;

import javax.inject.Provider;

/**
 * Each get() builds a new LeadFormSubmissionService. Whether its dependencies are shared depends
 * only on what each Provider returns.
 */
public final class LeadFormSubmissionService_Factory implements Provider {
  private final Provider leadPosterFactoryProvider;

  private final Provider storageProvider;

  private final Provider firebaseSignInUseCaseProvider;

  private final Provider badgeManagerProvider;

  private LeadFormSubmissionService_Factory(Provider leadPosterFactoryProvider,
      Provider storageProvider,
      Provider firebaseSignInUseCaseProvider,
      Provider badgeManagerProvider) {
    this.leadPosterFactoryProvider = leadPosterFactoryProvider;
    this.storageProvider = storageProvider;
    this.firebaseSignInUseCaseProvider = firebaseSignInUseCaseProvider;
    this.badgeManagerProvider = badgeManagerProvider;
  }

  @Override
  public LeadFormSubmissionService get() {
    // All four results are cast. firebaseSignInUseCaseProvider must yield a FirebaseSignInUseCase,
    // or this throws ClassCastException.
    return newInstance((LeadPosterFactory) leadPosterFactoryProvider.get(), (LocalStorage) storageProvider.get(), (FirebaseSignInUseCase) firebaseSignInUseCaseProvider.get(), (BadgeManager) badgeManagerProvider.get());
  }

  /**
   * Stores the Provider values unchanged. Nothing is built until get().
   */
  public static LeadFormSubmissionService_Factory create(
      Provider leadPosterFactoryProvider, Provider storageProvider,
      Provider firebaseSignInUseCaseProvider,
      Provider badgeManagerProvider) {
    return new LeadFormSubmissionService_Factory(leadPosterFactoryProvider, storageProvider, firebaseSignInUseCaseProvider, badgeManagerProvider);
  }

  /**
   * Bypasses the Provider fields and passes the four arguments straight to the constructor, in the same
   * order.
   */
  public static LeadFormSubmissionService newInstance(LeadPosterFactory leadPosterFactory,
      LocalStorage storage, FirebaseSignInUseCase firebaseSignInUseCase,
      BadgeManager badgeManager) {
    return new LeadFormSubmissionService(leadPosterFactory, storage, firebaseSignInUseCase, badgeManager);
  }
}
