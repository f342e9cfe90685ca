/*
 * Binds the app's implementations to the SDK's interface types in one Koin module, so SDK code
 * that asks for an interface gets the app's class. Each entry is a `single`: Koin builds it on
 * first request and returns that same instance to every later caller in the container.
 */
package com.bellenor.di

import android.content.Context

import com.bellenor.app.glide.GlideImageLoadingCache
import com.bellenor.controller.SessionInterceptorImpl
import com.bellenor.controller.business.CompatSyncTaskFactoryImpl
import com.bellenor.notification.Notifier
import com.bellenor.platform.OverallPushTokenRetriever
import com.bellenor.platform.PushServiceAvailability
import com.bellenor.repository.AdRepository
import com.bellenor.repository.AdRepositoryImpl
import com.bellenor.sdk.data.database.LegacyDatabase
import com.bellenor.sdk.data.database.LegacyDatabaseImpl
import com.bellenor.sdk.data.database.LegacySessionPropertyDao
import com.bellenor.sdk.data.database.LegacySessionPropertyDaoImpl
import com.bellenor.sdk.data.repository.DiscoverRepositoryImpl
import com.bellenor.sdk.domain.push.PushAvailability
import com.bellenor.sdk.domain.push.PushMessageNotifier
import com.bellenor.sdk.domain.push.PushTokenRetriever
import com.bellenor.sdk.domain.repository.DiscoverRepository
import com.bellenor.sdk.domain.session.SessionInterceptor
import com.bellenor.sdk.domain.sync.CompatSyncTaskFactory
import com.bellenor.sdk.platform.Mixpanel
import com.bellenor.sdk.platform.MixpanelImpl
import com.bellenor.sdk.platform.Sentry
import com.bellenor.sdk.platform.SentryImpl
import com.bellenor.sdk.util.image.ImageLoadingCache

import org.koin.dsl.module

fun koinModule() = module {

    // Only the interface type in angle brackets is registered, so asking Koin for the concrete
    // class itself finds no definition.
    single<ImageLoadingCache> { GlideImageLoadingCache() }
    single<CompatSyncTaskFactory> { CompatSyncTaskFactoryImpl() }
    // Koin holds whatever object `getInstance()` returns rather than building a new one.
    single<PushMessageNotifier> { Notifier.getInstance() }
    single<PushTokenRetriever> { OverallPushTokenRetriever() }
    // `get<Context>()` needs a Context definition in the same Koin container, or resolving
    // PushAvailability fails.
    single<PushAvailability> { PushServiceAvailability(get<Context>()) }
    single<SessionInterceptor> { SessionInterceptorImpl() }
    single<AdRepository> { AdRepositoryImpl() }
    single<DiscoverRepository> { DiscoverRepositoryImpl() }
    single<LegacyDatabase> { LegacyDatabaseImpl() }
    single<LegacySessionPropertyDao> { LegacySessionPropertyDaoImpl() }
    single<Sentry> { SentryImpl() }
    single<Mixpanel> { MixpanelImpl() }
}
