/*
 * Supplies the Gson binding by delegating to ApplicationModule.provideGson on each get call. The
 * Singleton scope metadata marks the binding as scoped; this factory keeps no cached instance
 * itself.
 */
package com.bellenor.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ApplicationModule_ProvideGsonFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ApplicationModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null Gson fails here
    // rather than at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
