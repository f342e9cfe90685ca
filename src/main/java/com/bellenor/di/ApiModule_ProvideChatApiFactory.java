/*
 * Dagger factory that supplies a ChatApi by calling the module's provideChatApi on each get().
 * Preconditions.checkNotNullFromProvides throws when the module returns null.
 */
package com.bellenor.di;

import com.bellenor.controller.api.ChatApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideChatApiFactory
    implements Factory<ChatApi> {
  private final ApiModule module;

  public ApiModule_ProvideChatApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ChatApi get() {
    return provideChatApi(module);
  }

  public static ApiModule_ProvideChatApiFactory create(ApiModule module) {
    return new ApiModule_ProvideChatApiFactory(module);
  }

  /**
   * Static path usable without a factory instance; get() delegates here.
   */
  public static ChatApi provideChatApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideChatApi());
  }
}
