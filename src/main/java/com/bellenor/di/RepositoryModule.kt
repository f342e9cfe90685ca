/*
 * Binds the chat-thread and subscription repository interfaces to their implementation classes,
 * which Hilt must be able to construct by injection; the bindings are visible in activity-retained
 * scope and below.
 */
package com.bellenor.di

import com.bellenor.feature.subscription.repository.SubscriptionRepository
import com.bellenor.feature.subscription.repository.SubscriptionRepositoryImpl
import com.bellenor.repository.ChatThreadRepository
import com.bellenor.repository.ChatThreadRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class RepositoryModule {
    @Binds
    abstract fun provideChatThreadRepository(repo: ChatThreadRepositoryImpl): ChatThreadRepository

    @Binds
    abstract fun provideSubscriptionRepository(repo: SubscriptionRepositoryImpl): SubscriptionRepository
}
