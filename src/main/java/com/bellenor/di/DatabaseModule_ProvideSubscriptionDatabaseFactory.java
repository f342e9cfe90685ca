/*
 * Supplies the SubscriptionDatabase binding by calling DatabaseModule.provideSubscriptionDatabase
 * with no further dependencies. The Singleton scope metadata marks it as scoped, but any reuse of
 * one instance is left to whoever wraps this factory.
 */
package com.bellenor.di;

import com.bellenor.feature.subscription.model.SubscriptionDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideSubscriptionDatabaseFactory implements Factory<SubscriptionDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideSubscriptionDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionDatabase get() {
    return provideSubscriptionDatabase(module);
  }

  public static DatabaseModule_ProvideSubscriptionDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideSubscriptionDatabaseFactory(module);
  }

  /**
   * The static form lets callers build the database from a module instance without creating a
   * factory; a null result throws.
   */
  public static SubscriptionDatabase provideSubscriptionDatabase(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionDatabase());
  }
}
