/*
 * Dagger factory that supplies a UtilityApi by calling the module's provideUtilityApi on each
 * get(). Preconditions.checkNotNullFromProvides throws when the module returns null.
 */
package com.bellenor.di;

import com.bellenor.controller.api.UtilityApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideUtilityApiFactory
    implements Factory<UtilityApi> {
  private final ApiModule module;

  public ApiModule_ProvideUtilityApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public UtilityApi get() {
    return provideUtilityApi(module);
  }

  public static ApiModule_ProvideUtilityApiFactory create(ApiModule module) {
    return new ApiModule_ProvideUtilityApiFactory(module);
  }

  /**
   * Static path usable without a factory instance; get() delegates here, so both apply one check.
   */
  public static UtilityApi provideUtilityApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideUtilityApi());
  }
}
