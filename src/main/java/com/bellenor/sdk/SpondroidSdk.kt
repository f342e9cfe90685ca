/*
 * Bootstraps and tears down the SDK as a process-wide singleton. start builds the Koin graph,
 * installs a fresh DiContainer, runs the one-time legacy data migration synchronously, then starts
 * the managers and monitors in a fixed order and returns the session start result. stop shuts them
 * down in reverse, clears the container and stops Koin last.
 */
package com.bellenor.sdk

import android.content.Context
import android.text.format.DateFormat
import com.bellenor.sdk.config.PushMigrationConfig
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.config.SessionMigrationConfig
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.datastore.MyProfileStore
import com.bellenor.sdk.data.datastore.PushTokenStore
import com.bellenor.sdk.di.DiContainer
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.di.module.appModule
import com.bellenor.sdk.domain.config.ConfigManager
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager
import com.bellenor.sdk.domain.model.auth.CoreAuthInfo
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.push.PushToken
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.domain.service.ServiceManager
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.sync.PollingConfig
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.platform.AppStateMonitor
import com.bellenor.sdk.platform.NetworkMonitor
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.Awaitable
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.koin.core.component.get
import org.koin.core.module.Module

object SpondroidSdk {
    private val logger: Logger = Logger("SpondroidSdk")

    /**
     * One shared instance mutated in place, so each config call layers its block on top of earlier
     * calls rather than resetting them.
     */
    private val config: SdkConfig = SdkConfig()

    fun config(block: SdkConfig.() -> Unit) {
        config.block()
    }

    /**
     * Resolved on every access rather than cached, so it follows the instance installed by start
     * and cleared by stop.
     */
    val diContainer: DiContainer
        get() = DiContainer.getInstance()

    // Moves session and push data from the configured legacy sources before the SDK starts.
    private fun migrate() {
        // A missing isRequired callback counts as not required; with both false, migration returns
        // before entering runBlocking.
        val sessionMigrationRequired = SessionMigrationConfig.isRequired?.invoke() ?: false
        val pushMigrationRequired = PushMigrationConfig.isRequired?.invoke() ?: false
        if (!sessionMigrationRequired && !pushMigrationRequired) return

        // Blocks the thread that called start until both migrations finish, so start does not
        // return early.
        runBlocking {
            if (sessionMigrationRequired) {
                logger.info("Migrate session...")
                val authInfoMap: Map<String, CoreAuthInfo?>? = SessionMigrationConfig.collectAuthInfoMap?.invoke()
                val myProfile: MyProfile? = SessionMigrationConfig.collectMyProfile?.invoke()
                // Stores are written only when there is data, but onMigrated below still runs,
                // e.g. an empty map and a null profile still report completion.
                if (!authInfoMap.isNullOrEmpty() || myProfile != null) {
                    // Entries with a null CoreAuthInfo are passed to setAuthInfo unchanged.
                    authInfoMap?.forEach { (key, authInfo) ->
                        logger.info { "Migrate session token for $key" }
                        diContainer.coreTokenManager.setAuthInfo(key, authInfo)
                    }
                    if (myProfile != null) {
                        logger.info("Migrate self")
                        MyProfileStore.updateData {
                            myProfile
                        }
                        // Skipped without error when Koin has no ProfileDbStore binding.
                        SdkKoin.getKoin().getOrNull<ProfileDbStore>()?.markAsDirty(myProfile.id)
                    }
                }
                SessionMigrationConfig.onMigrated?.invoke()
            }

            if (pushMigrationRequired) {
                logger.info("Migrate push...")
                val preferredType: PushType? = PushMigrationConfig.getPreferredType?.invoke()
                val tokenMap: Map<PushType, PushToken?>? = PushMigrationConfig.collectTokenMap?.invoke()
                // Same pattern as the session branch: writes only when there is data, and
                // onMigrated runs either way.
                if (preferredType != null || !tokenMap.isNullOrEmpty()) {
                    if (preferredType != null) {
                        logger.info { "Migrate preferred push type: $preferredType" }
                        PushTokenStore.setPreferredType(preferredType)
                    }
                    tokenMap?.forEach { (type, token) ->
                        logger.info { "Migrate push token for ${type.protocol}" }
                        PushTokenStore.setDeviceToken(type, token)
                    }
                }
                PushMigrationConfig.onMigrated?.invoke()
            }
        }
    }

    fun start(context: Context, module: Module, onReadyToStart: (() -> Unit)? = null): Awaitable<Unit>? {
        return start(context, listOf(module), onReadyToStart)
    }

    /**
     * With no modules Koin gets appModule alone; otherwise the caller's modules are appended after
     * it, e.g. listOf(m) gives appModule(context) + m.
     */
    fun start(context: Context, modules: List<Module> = emptyList(), onReadyToStart: (() -> Unit)? = null): Awaitable<Unit>? {
        logger.info("start")
        // Read once here, so a later change to the system clock setting is not seen until the next
        // start.
        DateTimeFormatter.is24HourFormat = DateFormat.is24HourFormat(context)
        if (modules.isEmpty()) {
            SdkKoin.start(appModule(context))
        } else {
            SdkKoin.start(appModule(context) + modules)
        }
        // Must come before migrate, which writes tokens through diContainer.coreTokenManager.
        DiContainer.setInstance(DiContainer())
        migrate()
        // Runs after migration and before any manager starts.
        onReadyToStart?.invoke()
        ConfigManager.start()
        AppStateMonitor.start()
        NetworkMonitor.start(context)
        FeatureToggleManager.start()
        ServiceManager.start()
        SyncManager.start(PollingConfig(60000L, 0L, setOf("SyncNewActivities")))
        // The Awaitable from SessionManager.start is passed straight back to the caller.
        return SessionManager.start()
    }

    fun stop() {
        logger.info("stop")
        SessionManager.stop()
        SyncManager.stop()
        ServiceManager.stop()
        // The Context comes from Koin, so this step must come before SdkKoin.stop.
        NetworkMonitor.stop(SdkKoin.get<Context>())
        AppStateMonitor.stop()
        ConfigManager.stop()
        // Cleared before Koin stops, so the diContainer getter follows the cleared instance.
        DiContainer.setInstance(null)
        SdkKoin.stop()
    }
}
