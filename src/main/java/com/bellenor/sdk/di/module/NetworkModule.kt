/*
 * Registers Koin singletons for the SDK's networking layer: three auth info managers, a server
 * clock, one HttpClient and a set of API classes. Definitions are resolved by type when first
 * requested, and each API and auth manager gets its constructor argument through Scope.get() at
 * that moment. The HttpClient definition needs a String qualified as "userAgent" to be resolvable
 * from Koin. Unless auth is disabled, it also pulls the clock and manager singletons into its
 * AuthConfig.
 */
package com.bellenor.sdk.di.module

import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.data.network.HttpClientFactory
import com.bellenor.sdk.data.network.api.ActivityApi
import com.bellenor.sdk.data.network.api.AuthApi
import com.bellenor.sdk.data.network.api.CampaignApi
import com.bellenor.sdk.data.network.api.ChatApi
import com.bellenor.sdk.data.network.api.ClockApi
import com.bellenor.sdk.data.network.api.ConfigApi
import com.bellenor.sdk.data.network.api.CurrencyApi
import com.bellenor.sdk.data.network.api.DeviceApi
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.data.network.api.LineupApi
import com.bellenor.sdk.data.network.api.LocationApi
import com.bellenor.sdk.data.network.api.PaymentApi
import com.bellenor.sdk.data.network.api.PayoutApi
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.data.network.api.ProfileApi
import com.bellenor.sdk.data.network.api.SeriesApi
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.api.StorageApi
import com.bellenor.sdk.data.network.api.UsageApi
import com.bellenor.sdk.data.network.auth.AuthConfig
import com.bellenor.sdk.data.network.auth.ChatAuthInfoManager
import com.bellenor.sdk.data.network.auth.CoreAuthInfoManager
import com.bellenor.sdk.data.network.auth.ServerClock
import com.bellenor.sdk.data.network.auth.TempAuthInfoManager
import com.bellenor.sdk.data.network.logging.LoggingConfig
import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The isAuthDisabled flag is captured by the module lambda and read only when the HttpClient
 * singleton is created. Calling networkModule() with no argument keeps auth enabled.
 */
fun networkModule(isAuthDisabled: Boolean = false) = module {
    single<CoreAuthInfoManager> { provideCoreAuthInfoManager() }
    single<TempAuthInfoManager> { provideTempAuthInfoManager() }
    single<ChatAuthInfoManager> { provideChatAuthInfoManager() }
    single<ServerClock> { provideServerClock() }
    // No explicit type is given, so this binds to HttpClient, the return type of
    // provideHttpClient. Passing this hands the current Scope down, so the auth dependencies are
    // resolved only while the client is being built. If no "userAgent" definition exists, Koin
    // throws at that point.
    single {
        provideHttpClient(
            scope = this,
            isAuthDisabled = isAuthDisabled,
            userAgent = get(qualifier = named("userAgent")),
        )
    }
    single<ClockApi> { provideClockApi() }
    single<AuthApi> { provideAuthApi() }
    single<BellenorApi> { provideBellenorApi() }
    single<SeriesApi> { provideSeriesApi() }
    single<PostApi> { providePostApi() }
    single<PaymentApi> { providePaymentApi() }
    single<CampaignApi> { provideCampaignApi() }
    single<ProfileApi> { provideProfileApi() }
    single<ChatApi> { provideChatApi() }
    single<LineupApi> { provideLineupApi() }
    single<StorageApi> { provideStorageApi() }
    single<GroupApi> { provideGroupApi() }
    single<LocationApi> { provideLocationApi() }
    single<ConfigApi> { provideConfigApi() }
    single<CurrencyApi> { provideCurrencyApi() }
    single<DeviceApi> { provideDeviceApi() }
    single<UsageApi> { provideUsageApi() }
    single<ActivityApi> { provideActivityApi() }
    single<PayoutApi> { providePayoutApi() }
}

/**
 * When isAuthDisabled is true, authConfig is null and the client is built without auth setup. The
 * ServerClock and auth manager singletons stay declared but are not resolved for it. Logging is
 * configured only when BuildConfig.isProduction is false.
 */
private fun provideHttpClient(isAuthDisabled: Boolean, scope: Scope, userAgent: String): HttpClient = HttpClientFactory(
    userAgent = userAgent,
    authConfig = if (isAuthDisabled) null else {
        // Each scope.get() is typed by the matching AuthConfig parameter, so it returns the clock
        // and manager singletons declared at the top of networkModule. A failure creating any of
        // them makes the HttpClient creation fail too.
        AuthConfig(
            serverClock = scope.get(),
            coreAuthInfoManager = scope.get(),
            tempAuthInfoManager = scope.get(),
            chatAuthInfoManager = scope.get(),
        )
    },
    loggingConfig = if (!BuildConfig.isProduction) { LoggingConfig() } else null,
).createHttpClient()

/**
 * These providers are Scope extensions so that get() resolves from the scope running the
 * definition. The resolved type is inferred from each constructor's parameter, and since every
 * definition is single, each API is built once and reused afterwards.
 */
private fun Scope.provideClockApi(): ClockApi = ClockApi(get())
private fun Scope.provideAuthApi(): AuthApi = AuthApi(get())
private fun Scope.provideBellenorApi(): BellenorApi = BellenorApi(get())
private fun Scope.provideSeriesApi(): SeriesApi = SeriesApi(get())
private fun Scope.providePostApi(): PostApi = PostApi(get())
private fun Scope.provideCoreAuthInfoManager(): CoreAuthInfoManager = CoreAuthInfoManager(get())
private fun Scope.provideTempAuthInfoManager(): TempAuthInfoManager = TempAuthInfoManager(get())
private fun Scope.provideChatAuthInfoManager(): ChatAuthInfoManager = ChatAuthInfoManager(get())
private fun Scope.providePaymentApi(): PaymentApi = PaymentApi(get())
private fun Scope.provideCampaignApi(): CampaignApi = CampaignApi(get())
private fun Scope.provideProfileApi(): ProfileApi = ProfileApi(get())
private fun Scope.provideChatApi(): ChatApi = ChatApi(get())
private fun Scope.provideLineupApi(): LineupApi = LineupApi(get())
private fun Scope.provideStorageApi(): StorageApi = StorageApi(get())
private fun Scope.provideGroupApi(): GroupApi = GroupApi(get())
/**
 * This is the only provider here that resolves nothing through get(), so the clock can be created
 * without any other definition in the graph.
 */
private fun Scope.provideServerClock(): ServerClock = ServerClockImpl()
private fun Scope.provideLocationApi(): LocationApi = LocationApi(get())
private fun Scope.provideConfigApi(): ConfigApi = ConfigApi(get())
private fun Scope.provideCurrencyApi(): CurrencyApi = CurrencyApi(get())
private fun Scope.provideUsageApi(): UsageApi = UsageApi(get())
private fun Scope.provideDeviceApi(): DeviceApi = DeviceApi(get())
private fun Scope.provideActivityApi(): ActivityApi = ActivityApi(get())
private fun Scope.providePayoutApi(): PayoutApi = PayoutApi(get())
