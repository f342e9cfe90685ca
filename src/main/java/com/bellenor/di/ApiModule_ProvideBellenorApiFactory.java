/*
 * Supplies BellenorApi through either get() or the static provideBellenorApi, and both end in the
 * same module call. A null result from the module makes Preconditions.checkNotNullFromProvides
 * throw rather than return it.
 */
package com.bellenor.di;

import com.bellenor.controller.api.BellenorApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for BellenorApi. Each get() asks the module again and does not cache the result
 * here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideBellenorApiFactory
    implements Factory<BellenorApi> {
  private final ApiModule module;

  public ApiModule_ProvideBellenorApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public BellenorApi get() {
    return provideBellenorApi(module);
  }

  /**
   * Only stores the module, and no module method runs until get() is called.
   */
  public static ApiModule_ProvideBellenorApiFactory create(ApiModule module) {
    return new ApiModule_ProvideBellenorApiFactory(module);
  }

  public static BellenorApi provideBellenorApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBellenorApi());
  }
}
