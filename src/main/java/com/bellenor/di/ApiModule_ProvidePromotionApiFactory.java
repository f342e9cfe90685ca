/*
 * Dagger factory that supplies a PromotionApi from the module's providePromotionApi on each get().
 * Preconditions.checkNotNullFromProvides throws when the module returns null.
 */
package com.bellenor.di;

import com.bellenor.controller.api.PromotionApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidePromotionApiFactory
    implements Factory<PromotionApi> {
  private final ApiModule module;

  public ApiModule_ProvidePromotionApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PromotionApi get() {
    return providePromotionApi(module);
  }

  public static ApiModule_ProvidePromotionApiFactory create(ApiModule module) {
    return new ApiModule_ProvidePromotionApiFactory(module);
  }

  /**
   * Static path usable with only the module at hand; get() delegates here, so both apply the same
   * null check.
   */
  public static PromotionApi providePromotionApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePromotionApi());
  }
}
