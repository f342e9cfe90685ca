/*
 * Dagger factory that supplies a BonusApi by calling the module's provideBonusApi on each get().
 * Preconditions.checkNotNullFromProvides throws when the module returns null.
 */
package com.bellenor.di;

import com.bellenor.controller.api.BonusApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideBonusApiFactory
    implements Factory<BonusApi> {
  private final ApiModule module;

  public ApiModule_ProvideBonusApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public BonusApi get() {
    return provideBonusApi(module);
  }

  public static ApiModule_ProvideBonusApiFactory create(ApiModule module) {
    return new ApiModule_ProvideBonusApiFactory(module);
  }

  /**
   * Static path usable without a factory instance; get() delegates here.
   */
  public static BonusApi provideBonusApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBonusApi());
  }
}
