/*
 * Supplies ChatThreadRepositoryImpl instances to the dependency graph. create returns one shared
 * factory held in a holder class that is initialised on first use, while get and newInstance build
 * a fresh repository on every call from the no-argument constructor.
 */
package com.bellenor.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatThreadRepositoryImpl_Factory implements Factory<ChatThreadRepositoryImpl> {
  @Override
  public ChatThreadRepositoryImpl get() {
    return newInstance();
  }

  public static ChatThreadRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatThreadRepositoryImpl newInstance() {
    return new ChatThreadRepositoryImpl();
  }

  private static final class InstanceHolder {
    static final ChatThreadRepositoryImpl_Factory INSTANCE = new ChatThreadRepositoryImpl_Factory();
  }
}
