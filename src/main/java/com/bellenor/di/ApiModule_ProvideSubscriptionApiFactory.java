/*
 * Dagger factory that supplies a SubscriptionApi, a type from the subscription feature package, by
 * calling the module's provideSubscriptionApi on each get().
 * Preconditions.checkNotNullFromProvides throws when the module returns null.
 */
package com.bellenor.di;

import com.bellenor.feature.subscription.api.SubscriptionApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideSubscriptionApiFactory
    implements Factory<SubscriptionApi> {
  private final ApiModule module;

  public ApiModule_ProvideSubscriptionApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionApi get() {
    return provideSubscriptionApi(module);
  }

  public static ApiModule_ProvideSubscriptionApiFactory create(ApiModule module) {
    return new ApiModule_ProvideSubscriptionApiFactory(module);
  }

  /**
   * Static path usable without a factory instance; get() delegates here.
   */
  public static SubscriptionApi provideSubscriptionApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionApi());
  }
}
