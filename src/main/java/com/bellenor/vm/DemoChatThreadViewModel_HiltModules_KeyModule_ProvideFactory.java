/*
 * Supplies the string key that Hilt's view model map uses for DemoChatThreadViewModel, marked with
 * the HiltViewModelMap.KeySet qualifier. create returns a single shared factory from a holder
 * class, and get simply delegates to provide.
 */
package com.bellenor.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DemoChatThreadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DemoChatThreadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Delegates to the key module's provides method and rejects a null result through Preconditions
  // before returning it.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DemoChatThreadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final DemoChatThreadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DemoChatThreadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
