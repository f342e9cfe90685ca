/*
 * Dagger factory that supplies an ActivitiesApi by asking the module's provideActivitiesApi on
 * every get(). A null from the module is rejected by Preconditions.checkNotNullFromProvides, which
 * throws.
 */
package com.bellenor.di;

import com.bellenor.controller.api.ActivitiesApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideActivitiesApiFactory
    implements Factory<ActivitiesApi> {
  private final ApiModule module;

  public ApiModule_ProvideActivitiesApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ActivitiesApi get() {
    return provideActivitiesApi(module);
  }

  public static ApiModule_ProvideActivitiesApiFactory create(ApiModule module) {
    return new ApiModule_ProvideActivitiesApiFactory(module);
  }

  /**
   * Shared by get() and by callers holding only the module, so both paths apply the same null
   * check.
   */
  public static ActivitiesApi provideActivitiesApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideActivitiesApi());
  }
}
