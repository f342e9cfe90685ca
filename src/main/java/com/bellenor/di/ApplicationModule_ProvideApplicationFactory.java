/*
 * Dagger factory for the Application. Each get() pulls an Application from applicationProvider and
 * passes it through the module's provideApplication before returning it.
 * Preconditions.checkNotNullFromProvides throws if the module returns null. create only stores the
 * module and provider, and nothing is fetched until get().
 */
package com.bellenor.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideApplicationFactory
    implements Factory<Application> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideApplicationFactory(
      ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    return provideApplication(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationFactory create(
      ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideApplicationFactory(module, applicationProvider);
  }

  /**
   * Takes the Application directly, so a caller already holding one bypasses the provider and
   * still gets the same null check.
   */
  public static Application provideApplication(
      ApplicationModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideApplication(application));
  }
}
