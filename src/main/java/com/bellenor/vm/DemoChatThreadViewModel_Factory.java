/*
 * Builds DemoChatThreadViewModel instances for Dagger, each wired to a ChatThreadRepository. The
 * provider is stored at construction and queried anew on every get call, so whether view models
 * share a repository depends on how the provider is scoped.
 */
package com.bellenor.vm;

import com.bellenor.repository.ChatThreadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DemoChatThreadViewModel_Factory implements Factory<DemoChatThreadViewModel> {
  private final Provider<ChatThreadRepository> repositoryProvider;

  public DemoChatThreadViewModel_Factory(Provider<ChatThreadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DemoChatThreadViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DemoChatThreadViewModel_Factory create(Provider<ChatThreadRepository> repositoryProvider) {
    return new DemoChatThreadViewModel_Factory(repositoryProvider);
  }

  // Lets callers that already hold a repository construct the view model directly, without going
  // through a provider.
  public static DemoChatThreadViewModel newInstance(ChatThreadRepository repository) {
    return new DemoChatThreadViewModel(repository);
  }
}
