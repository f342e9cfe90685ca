/*
 * Builds the Koin module for platform-level singletons: the Android context, a user-agent string
 * under a named qualifier, the auth info storages, feature toggles, push handling and calendar
 * access. Each single is created lazily on first resolution and then reused. When
 * BuildConfig.isAutoTest is true, the feature toggle and calendar bindings use mock
 * implementations instead.
 */
package com.bellenor.sdk.di.module

import android.content.Context
import android.os.Build
import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.data.eventhandler.ChatEventHandler
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.featuretoggle.FeatureToggleServiceImpl
import com.bellenor.sdk.data.featuretoggle.FeatureToggleServiceMock
import com.bellenor.sdk.data.network.auth.ChatAuthInfoStorage
import com.bellenor.sdk.data.network.auth.CoreAuthInfoStorage
import com.bellenor.sdk.data.network.auth.TempAuthInfoStorage
import com.bellenor.sdk.data.push.PushMessagesHandlerImpl
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleService
import com.bellenor.sdk.domain.push.PushMessagesHandler
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.platform.MockSystemCalendarGateway
import com.bellenor.sdk.platform.SystemCalendarGateway
import com.bellenor.sdk.platform.SystemCalendarGatewayImpl
import com.bellenor.sdk.util.Logger
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun platformModule(context: Context): Module = module {
    single<Context> { context }
    // The named qualifier keeps this String apart from any other String bindings, and the package
    // lookup runs only once.
    single<String>(named("userAgent")) { getUserAgent(context) }

    single<CoreAuthInfoStorage> { DefaultCoreAuthInfoStorage() }
    // get() resolves the storage's dependency from the running Koin graph when this single is
    // first requested.
    single<TempAuthInfoStorage> { DefaultTempAuthInfoStorage(get()) }
    single<ChatAuthInfoStorage> { DefaultChatAuthInfoStorage() }
    single<FeatureToggleService> {
        when (BuildConfig.isAutoTest) {
            true -> FeatureToggleServiceMock(context)
            false -> FeatureToggleServiceImpl(context)
        }
    }
    // The three get() calls fail at resolution time unless BadgeRepository, BellenorEventHandler
    // and ChatEventHandler are defined in a loaded module.
    single<PushMessagesHandler> {
        PushMessagesHandlerImpl(
            badgeRepository = get<BadgeRepository>(),
            bellenorEventHandler = get<BellenorEventHandler>(),
            chatEventHandler = get<ChatEventHandler>(),
        )
    }
    single<SystemCalendarGateway> {
        when (BuildConfig.isAutoTest) {
            true -> MockSystemCalendarGateway()
            false -> SystemCalendarGatewayImpl(get<Context>())
        }
    }
}

/**
 * Any exception during the package lookup is logged and replaced by a fixed string with no version
 * details; for example, versionName 1.0, versionCode 5 and SDK 33 give "Example-Android/2.7.11
 * (1.0; exampledroid 5; sdk 33)".
 */
fun getUserAgent(context: Context): String {
    return try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        "Example-Android/2.7.11 (${packageInfo.versionName}; exampledroid ${packageInfo.versionCode}; sdk ${Build.VERSION.SDK_INT})"
    } catch (e: Exception) {
        Logger.default.error("Unable to find package info", e)
        "Example-Android (exampledroid)"
    }
}
