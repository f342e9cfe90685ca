/*
 * Supplies Hilt with the API client objects; each provider returns an existing top-level value
 * from the controller API package instead of building a new one. The bindings live in the
 * activity-retained component, so activities, fragments and view models can inject them, but
 * singleton-scoped classes cannot. No provider has a scope annotation, so Hilt calls the method on
 * every injection and keeps no instance itself. Whether callers share an object depends only on
 * what the top-level value returns.
 */
package com.bellenor.di

import com.bellenor.controller.api.AccountApi
import com.bellenor.controller.api.ActivitiesApi
import com.bellenor.controller.api.BonusApi
import com.bellenor.controller.api.CampaignApi
import com.bellenor.controller.api.ChatApi
import com.bellenor.controller.api.FilesApi
import com.bellenor.controller.api.GroupApi
import com.bellenor.controller.api.PostApi
import com.bellenor.controller.api.ProfileApi
import com.bellenor.controller.api.PromotionApi
import com.bellenor.controller.api.SeriesApi
import com.bellenor.controller.api.BellenorApi
import com.bellenor.controller.api.UtilityApi
import com.bellenor.controller.api.WalletApi
import com.bellenor.controller.api.accountApi
import com.bellenor.controller.api.activitiesApi
import com.bellenor.controller.api.bonusApi
import com.bellenor.controller.api.campaignApi
import com.bellenor.controller.api.chatApi
import com.bellenor.controller.api.filesApi
import com.bellenor.controller.api.groupApi
import com.bellenor.controller.api.postApi
import com.bellenor.controller.api.profileApi
import com.bellenor.controller.api.promotionApi
import com.bellenor.controller.api.seriesApi
import com.bellenor.controller.api.bellenorApi
import com.bellenor.controller.api.subscriptionApi
import com.bellenor.controller.api.utilityApi
import com.bellenor.controller.api.walletApi
import com.bellenor.feature.subscription.api.SubscriptionApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * These are instance methods on a concrete class, so Hilt creates a module instance to call them;
 * none takes parameters, so the module has no dependencies of its own.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
class ApiModule {

    @Provides
    fun provideGroupApi(): GroupApi = groupApi

    @Provides
    fun provideProfileApi(): ProfileApi = profileApi

    @Provides
    fun provideActivitiesApi(): ActivitiesApi = activitiesApi

    @Provides
    fun providePostApi(): PostApi = postApi

    @Provides
    fun provideChatApi(): ChatApi = chatApi

    @Provides
    fun provideFilesApi(): FilesApi = filesApi

    @Provides
    fun provideAccountApi(): AccountApi = accountApi

    /**
     * The bound type comes from the subscription feature package, while the value comes from the
     * controller API package.
     */
    @Provides
    fun provideSubscriptionApi(): SubscriptionApi = subscriptionApi

    @Provides
    fun provideWalletApi(): WalletApi = walletApi

    @Provides
    fun provideUtilityApi(): UtilityApi = utilityApi

    @Provides
    fun provideBonusApi(): BonusApi = bonusApi

    @Provides
    fun providePromotionApi(): PromotionApi = promotionApi

    @Provides
    fun provideCampaignApi(): CampaignApi = campaignApi

    @Provides
    fun provideSeriesApi(): SeriesApi = seriesApi

    @Provides
    fun provideBellenorApi(): BellenorApi = bellenorApi
}
