/*
 * Hands out the subscription database from its own static get() call and derives the Room DAO from
 * that same database; both are singletons, so every injection shares one database and one DAO.
 */
package com.bellenor.di

import com.bellenor.feature.subscription.model.RoomSubscriptionDao
import com.bellenor.feature.subscription.model.SubscriptionDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Provides
    @Singleton
    fun provideSubscriptionDatabase(): SubscriptionDatabase {
        return SubscriptionDatabase.get()
    }

    @Provides
    @Singleton
    fun provideSubscriptionDao(db: SubscriptionDatabase): RoomSubscriptionDao {
        return db.subscriptionDao()
    }
}
