/*
 * Builds the RoomSubscriptionDao binding from a SubscriptionDatabase. get first resolves the
 * database from its provider, then passes it to DatabaseModule.provideSubscriptionDao, whose
 * result must not be null. The static create and provideSubscriptionDao methods let a component
 * build the factory, or call the module directly with a database it already holds.
 */
package com.bellenor.di;

import com.bellenor.feature.subscription.model.RoomSubscriptionDao;
import com.bellenor.feature.subscription.model.SubscriptionDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideSubscriptionDaoFactory implements Factory<RoomSubscriptionDao> {
  private final DatabaseModule module;

  /**
   * Held as a Provider, so the database is looked up on each get call and not when the factory is
   * constructed.
   */
  private final Provider<SubscriptionDatabase> dbProvider;

  public DatabaseModule_ProvideSubscriptionDaoFactory(DatabaseModule module,
      Provider<SubscriptionDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RoomSubscriptionDao get() {
    // The database must be resolved before the module method runs, because the DAO is derived from
    // it.
    return provideSubscriptionDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideSubscriptionDaoFactory create(DatabaseModule module,
      Provider<SubscriptionDatabase> dbProvider) {
    return new DatabaseModule_ProvideSubscriptionDaoFactory(module, dbProvider);
  }

  public static RoomSubscriptionDao provideSubscriptionDao(DatabaseModule instance,
      SubscriptionDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionDao(db));
  }
}
