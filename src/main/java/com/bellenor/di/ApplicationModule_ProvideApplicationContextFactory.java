/*
 * Dagger factory for a Context. Each get() first pulls the Application from applicationProvider,
 * then hands it to the module's provideApplicationContext. A null Context from the module makes
 * Preconditions.checkNotNullFromProvides throw. create only wires the module and provider into a
 * new factory, and nothing is fetched until get().
 */
package com.bellenor.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideApplicationContextFactory
    implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideApplicationContextFactory(
      ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(
      ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideApplicationContextFactory(module, applicationProvider);
  }

  /**
   * Takes the Application itself rather than its provider, so a caller already holding one skips
   * the provider lookup but still gets the null check.
   */
  public static Context provideApplicationContext(
      ApplicationModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideApplicationContext(application));
  }
}
