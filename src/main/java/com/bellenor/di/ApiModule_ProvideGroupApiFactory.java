/*
 * Dagger factory that supplies a GroupApi by calling the module's provideGroupApi on each get().
 * Preconditions.checkNotNullFromProvides throws when the module returns null.
 */
package com.bellenor.di;

import com.bellenor.controller.api.GroupApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideGroupApiFactory
    implements Factory<GroupApi> {
  private final ApiModule module;

  public ApiModule_ProvideGroupApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public GroupApi get() {
    return provideGroupApi(module);
  }

  public static ApiModule_ProvideGroupApiFactory create(ApiModule module) {
    return new ApiModule_ProvideGroupApiFactory(module);
  }

  /**
   * Static path usable without a factory instance; get() delegates here.
   */
  public static GroupApi provideGroupApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGroupApi());
  }
}
