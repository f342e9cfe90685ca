/*
 * Constructs SubscriptionRepositoryImpl from a SubscriptionApi and a RoomSubscriptionDao. The
 * empty ScopeMetadata means the binding is unscoped, so each get call resolves both providers and
 * creates a new repository.
 */
package com.bellenor.feature.subscription.repository;

import com.bellenor.feature.subscription.api.SubscriptionApi;
import com.bellenor.feature.subscription.model.RoomSubscriptionDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionRepositoryImpl_Factory implements Factory<SubscriptionRepositoryImpl> {
  /**
   * Both dependencies are held as Providers and resolved only inside get, API first, then DAO.
   */
  private final Provider<SubscriptionApi> apiProvider;

  private final Provider<RoomSubscriptionDao> daoProvider;

  public SubscriptionRepositoryImpl_Factory(Provider<SubscriptionApi> apiProvider,
      Provider<RoomSubscriptionDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public SubscriptionRepositoryImpl get() {
    return newInstance(apiProvider.get(), daoProvider.get());
  }

  public static SubscriptionRepositoryImpl_Factory create(Provider<SubscriptionApi> apiProvider,
      Provider<RoomSubscriptionDao> daoProvider) {
    return new SubscriptionRepositoryImpl_Factory(apiProvider, daoProvider);
  }

  /**
   * Calls the constructor directly and performs no null check on either argument.
   */
  public static SubscriptionRepositoryImpl newInstance(SubscriptionApi api,
      RoomSubscriptionDao dao) {
    return new SubscriptionRepositoryImpl(api, dao);
  }
}
