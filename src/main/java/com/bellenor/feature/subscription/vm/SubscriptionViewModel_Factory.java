/*
 * Creates SubscriptionViewModel from a SubscriptionRepository and a SubscriptionErrorHandler. get
 * resolves both providers and passes the results to newInstance, which calls the constructor.
 * Because the scope metadata is empty, each get yields a fresh view model with freshly resolved
 * dependencies.
 */
package com.bellenor.feature.subscription.vm;

import com.bellenor.feature.subscription.repository.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  /**
   * The error handler is supplied through its own Provider, so its binding can be swapped without
   * changing this factory.
   */
  private final Provider<SubscriptionViewModel.SubscriptionErrorHandler> apiErrorHandlerProvider;

  public SubscriptionViewModel_Factory(Provider<SubscriptionRepository> repositoryProvider,
      Provider<SubscriptionViewModel.SubscriptionErrorHandler> apiErrorHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // The repository is resolved before the error handler, matching the constructor's argument
    // order.
    return newInstance(repositoryProvider.get(), apiErrorHandlerProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> repositoryProvider,
      Provider<SubscriptionViewModel.SubscriptionErrorHandler> apiErrorHandlerProvider) {
    return new SubscriptionViewModel_Factory(repositoryProvider, apiErrorHandlerProvider);
  }

  /**
   * Bypasses the providers, so callers holding ready dependencies can build the view model
   * directly; neither argument is null-checked.
   */
  public static SubscriptionViewModel newInstance(SubscriptionRepository repository,
      SubscriptionViewModel.SubscriptionErrorHandler apiErrorHandler) {
    return new SubscriptionViewModel(repository, apiErrorHandler);
  }
}
