/*
 * Dagger factory that supplies a ProfileApi by calling the module's provideProfileApi on each
 * get(). Preconditions.checkNotNullFromProvides throws when the module returns null.
 */
package com.bellenor.di;

import com.bellenor.controller.api.ProfileApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideProfileApiFactory
    implements Factory<ProfileApi> {
  private final ApiModule module;

  public ApiModule_ProvideProfileApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(module);
  }

  public static ApiModule_ProvideProfileApiFactory create(ApiModule module) {
    return new ApiModule_ProvideProfileApiFactory(module);
  }

  /**
   * Static path usable without a factory instance; get() delegates here, so both apply the same
   * check.
   */
  public static ProfileApi provideProfileApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileApi());
  }
}
