/*
 * Dagger factory that supplies an AccountApi by calling the module's provideAccountApi each time
 * get() runs. Preconditions.checkNotNullFromProvides throws instead of passing on a null from the
 * module.
 */
package com.bellenor.di;

import com.bellenor.controller.api.AccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideAccountApiFactory
    implements Factory<AccountApi> {
  private final ApiModule module;

  public ApiModule_ProvideAccountApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public AccountApi get() {
    return provideAccountApi(module);
  }

  public static ApiModule_ProvideAccountApiFactory create(ApiModule module) {
    return new ApiModule_ProvideAccountApiFactory(module);
  }

  /**
   * Static path that callers can use without a factory instance; get() goes through it too.
   */
  public static AccountApi provideAccountApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountApi());
  }
}
