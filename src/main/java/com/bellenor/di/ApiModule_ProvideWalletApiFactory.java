/*
 * Dagger factory that supplies a WalletApi by calling the module's provideWalletApi on each get().
 * Preconditions.checkNotNullFromProvides throws when the module returns null.
 */
package com.bellenor.di;

import com.bellenor.controller.api.WalletApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideWalletApiFactory
    implements Factory<WalletApi> {
  private final ApiModule module;

  public ApiModule_ProvideWalletApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public WalletApi get() {
    return provideWalletApi(module);
  }

  public static ApiModule_ProvideWalletApiFactory create(ApiModule module) {
    return new ApiModule_ProvideWalletApiFactory(module);
  }

  /**
   * Static path usable without a factory instance; get() delegates here, so both apply one check.
   */
  public static WalletApi provideWalletApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideWalletApi());
  }
}
