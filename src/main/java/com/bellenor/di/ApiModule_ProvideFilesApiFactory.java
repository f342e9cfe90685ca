/*
 * Dagger factory that supplies a FilesApi by calling the module's provideFilesApi on each get().
 * Preconditions.checkNotNullFromProvides throws when the module returns null.
 */
package com.bellenor.di;

import com.bellenor.controller.api.FilesApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideFilesApiFactory
    implements Factory<FilesApi> {
  private final ApiModule module;

  public ApiModule_ProvideFilesApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public FilesApi get() {
    return provideFilesApi(module);
  }

  public static ApiModule_ProvideFilesApiFactory create(ApiModule module) {
    return new ApiModule_ProvideFilesApiFactory(module);
  }

  /**
   * Static path usable without a factory instance; get() delegates here.
   */
  public static FilesApi provideFilesApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFilesApi());
  }
}
