/*
 * Dagger factory that supplies a PostApi by calling the module's providePostApi on each get().
 * Preconditions.checkNotNullFromProvides throws when the module returns null.
 */
package com.bellenor.di;

import com.bellenor.controller.api.PostApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvidePostApiFactory
    implements Factory<PostApi> {
  private final ApiModule module;

  public ApiModule_ProvidePostApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PostApi get() {
    return providePostApi(module);
  }

  public static ApiModule_ProvidePostApiFactory create(ApiModule module) {
    return new ApiModule_ProvidePostApiFactory(module);
  }

  /**
   * Static path usable without a factory instance; get() delegates here.
   */
  public static PostApi providePostApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePostApi());
  }
}
