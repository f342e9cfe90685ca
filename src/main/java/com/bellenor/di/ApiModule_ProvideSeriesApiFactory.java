/*
 * Dagger factory that supplies a SeriesApi by calling the module's provideSeriesApi on each get().
 * Preconditions.checkNotNullFromProvides throws when the module returns null.
 */
package com.bellenor.di;

import com.bellenor.controller.api.SeriesApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideSeriesApiFactory
    implements Factory<SeriesApi> {
  private final ApiModule module;

  public ApiModule_ProvideSeriesApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SeriesApi get() {
    return provideSeriesApi(module);
  }

  public static ApiModule_ProvideSeriesApiFactory create(ApiModule module) {
    return new ApiModule_ProvideSeriesApiFactory(module);
  }

  /**
   * Static path usable without a factory instance; get() delegates here, so both apply one check.
   */
  public static SeriesApi provideSeriesApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSeriesApi());
  }
}
