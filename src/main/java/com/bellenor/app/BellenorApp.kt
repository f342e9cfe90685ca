/*
 * Sets up the process-wide state of the Android application when it starts. It initializes the
 * shared Runtime and, outside test mode, goes on to crash reporting, analytics, maps, support
 * chat, the SDK and a Coil image loader. The SDK gets its strings, build flags and one-time data
 * migrations, and ads start last. Migration progress, first-launch flags and the remembered
 * username live in default SharedPreferences, read through the companion object. Those preferences
 * are opened through Runtime's application context, so Runtime.initialize must run before any of
 * them are touched.
 */
package com.bellenor.app

import android.app.NotificationManager
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log

import androidx.core.content.edit
import androidx.multidex.MultiDexApplication
import androidx.preference.PreferenceManager
import androidx.work.Configuration

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.crossfade

import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.FirebaseApp
import com.bellenor.OptionalLibInitiator
import com.bellenor.Runtime
import com.bellenor.ad.AdManager
import com.bellenor.ad.GamAdActivityFinishHelper
import com.bellenor.app.coil.CoilAvatarId
import com.bellenor.app.coil.CoilAvatarIdFetcher
import com.bellenor.app.coil.CoilAvatarIdKeyer
import com.bellenor.app.coil.CoilAvatarMapper
import com.bellenor.app.coil.CoilAvatarTextFetcher
import com.bellenor.app.coil.CoilAvatarTextKeyer
import com.bellenor.app.coil.CoilClubLogoFetcher
import com.bellenor.app.coil.CoilClubPaymentId
import com.bellenor.app.coil.CoilContactPhotoFetcher
import com.bellenor.app.coil.CoilGroupDefaultPhotoFetcher
import com.bellenor.app.coil.CoilGroupDefaultPhotoKeyer
import com.bellenor.app.coil.CoilGroupId
import com.bellenor.app.coil.CoilGroupIdFetcher
import com.bellenor.app.coil.CoilBellenorUriMapper
import com.bellenor.app.coil.CoilBellenorUriStringMapper
import com.bellenor.app.glide.AvatarText
import com.bellenor.app.glide.GroupDefaultPhoto
import com.bellenor.app.migration.CalendarSettingsCompat
import com.bellenor.controller.engine.SessionTokens
import com.bellenor.di.AppComponent
import com.bellenor.di.koinModule
import com.bellenor.model.persist.ProfilePrivacyPreferences
import com.bellenor.platform.PushCompat
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.config.Strings
import com.bellenor.sdk.data.datastore.CoreTokenStore
import com.bellenor.sdk.data.datastore.SelfProfileStore
import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.auth.CoreAuthInfo
import com.bellenor.sdk.domain.model.auth.ExpiableToken
import com.bellenor.sdk.platform.AppStateMonitor
import com.bellenor.bellenor.R
import com.bellenor.utils.IntercomHelper
import com.bellenor.utils.Logger

import dagger.hilt.internal.GeneratedComponentManager

import kotlinx.coroutines.flow.firstOrNull

/**
 * Serves as the Hilt component manager by handing out the lazily built AppComponent, and as the
 * WorkManager configuration provider.
 */
class BellenorApp : MultiDexApplication, Configuration.Provider, GeneratedComponentManager<Any> {
    /**
     * Registered as activity lifecycle callbacks in onCreate and unregistered in onTerminate, so
     * one instance spans the application's life.
     */
    private val gamAdActivityFinishHelper = GamAdActivityFinishHelper()

    /** The Dagger graph the Hilt entry points reach through EntryPoints (built on first use). */
    val component: AppComponent by lazy { AppComponent.create(this) }

    /**
     * Reading component here triggers AppComponent.create on the first call; later calls return
     * the same graph.
     */
    override fun generatedComponent(): Any = component

    constructor() : this(false)

    /**
     * The test-mode flag is set in the constructor, so it is already in place when onCreate checks
     * Runtime.isInTestMode and stops early.
     */
    constructor(testMode: Boolean) {
        Runtime.setInTestMode(testMode)
    }

    /**
     * Remove notifications when the app enters the foreground.
     */
    private fun clearNotification() {
        // The service is type-checked rather than cast, and any Throwable from cancelAll is
        // logged, so clearing notifications cannot throw into the foreground callback that calls
        // it.
        val service = getSystemService(NOTIFICATION_SERVICE)
        if (service is NotificationManager) {
            try {
                Logger.default.logi("Start clear notifications")
                service.cancelAll()
            } catch (e: Throwable) {
                Logger.default.loge("Failed to cancel notifications", e)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs first because the companion's sharedPreferences gets its context from
        // Runtime.getApplicationContext. Every migration-version and launch-time read below
        // depends on it.
        Runtime.initialize(this)

        // In test mode only Runtime is set up; no SDK, analytics, image loader or ads are started.
        if (Runtime.isInTestMode()) {
            Log.w(TAG, "onCreate in test mode")
            return
        }

        // Verify the Proguard config.
        ProguardVerifier.run()
        registerActivityLifecycleCallbacks(gamAdActivityFinishHelper)

        if (!CrashReport.isInitialized()) {
            Logger.logw(TAG, "CrashReport is not initialized")
        }

        // runCatching keeps a Firebase start failure from aborting the rest of onCreate; the error
        // is only logged.
        val result = runCatching { FirebaseApp.initializeApp(this) }
        result.exceptionOrNull()?.let { Logger.loge(TAG, "FirebaseApp.initializeApp failed", it) }

        BellenorAnalytics.getInstance().initSingular(this)

        if (Logger.isEnabled) {
            Logger.logi(TAG, "max memory size: ${java.lang.Runtime.getRuntime().maxMemory()}")
        }

        // firstTimeLaunchTime reads Long.MAX_VALUE while nothing is stored, which is later than
        // any clock value, so the current time is written on the first launch. After that the
        // stored time is no later than now and is left alone, unless the clock moves back before
        // it.
        if (firstTimeLaunchTime > System.currentTimeMillis()) {
            sharedPreferences.edit {
                putLong(FIRST_TIME_LAUNCH_TIME, System.currentTimeMillis())
            }
        }
        MapsInitializer.initialize(this)

        IntercomHelper.init(this)

        // Each time AppStateMonitor reports a move to the foreground, a launch is sent to
        // analytics, Medietall tracking runs and all notifications are cancelled.
        AppStateMonitor.addObserver(object : AppStateMonitor.AppStateObserver {
            override fun onForeground() {
                BellenorAnalytics.getInstance().launchedClient()
                Medietall.track()
                clearNotification()
            }
        })

        // Each Strings entry is a lambda, so the text is looked up from resources when the SDK
        // asks for it rather than once at startup.
        SpondroidSdk.config {
            strings(
                Strings(
                    { getString(R.string.general_today) },
                    { getString(R.string.general_yesterday) },
                    { getString(R.string.general_tomorrow) },
                    {
                        listOf(
                            getString(R.string.fc_campaign_widget_message_5),
                            getString(R.string.fc_campaign_widget_message_6),
                            getString(R.string.fc_campaign_widget_message_7),
                            getString(R.string.fc_campaign_widget_message_8),
                            getString(R.string.fc_campaign_widget_message_9),
                            getString(R.string.fc_campaign_widget_message_10),
                            getString(R.string.fc_campaign_widget_message_1),
                            getString(R.string.fc_campaign_widget_message_2),
                            getString(R.string.fc_campaign_widget_message_3)
                        )
                    },
                    { resources.getQuantityString(R.plurals.x_subgroups, it, it) }
                )
            )
            build {
                versionName("4.58.0")
                versionCode(2791)
                applicationId("com.bellenor.bellenor")
                debug(false)
                loggable(AppConfig.LOGGABLE)
                production(AppConfig.PRODUCTION)
                autoTest(AppConfig.FOR_AUTO_TEST)
                // The client key passed depends only on AppConfig.PRODUCTION.
                unleashClientKey(
                    if (AppConfig.PRODUCTION) "UNLEASH_CLIENT_KEY_PROD"
                    else "UNLEASH_CLIENT_KEY_DEV"
                )
            }
            migration {
                session {
                    // Session migration runs while the stored version is below 3, and the stored
                    // value picks which legacy source is read.
                    isRequired { sessionMigrationVersion < SESSION_MIGRATION_VERSION }
                    // Version 0 reads tokens from SessionTokens.Compat, and version 1 builds a
                    // single-entry map from the first CoreTokenStore value, keyed by its url.
                    // Version 2 or above has no tokens to migrate and gives null. For example, a
                    // stored 1 yields mapOf(url to CoreAuthInfo(...)) from that store.
                    collectAuthInfoMap {
                        val version = sessionMigrationVersion
                        when {
                            version < 1 -> SessionTokens.Compat.collect()
                            // A missing refresh token becomes an empty-string token, and an empty
                            // token store gives null instead of a map.
                            version < 2 -> CoreTokenStore.data.firstOrNull()?.run {
                                mapOf(url to CoreAuthInfo(ExpiableToken(accessToken), ExpiableToken(refreshToken ?: ""), null, timestamp))
                            }
                            else -> null
                        }
                    }
                    // The profile source follows its own ladder: version 0 uses
                    // ProfilePrivacyPreferences, versions 1 and 2 read SelfProfileStore, and
                    // version 3 gives null.
                    collectSelf {
                        when {
                            sessionMigrationVersion < 1 -> ProfilePrivacyPreferences.Compat.collect()
                            sessionMigrationVersion < 3 -> SelfProfileStore.data.firstOrNull()?.toMyProfile()
                            else -> null
                        }
                    }
                    // Storing the target version makes isRequired false on later starts, and then
                    // the legacy session tokens are cleared.
                    onMigrated {
                        sessionMigrationVersion = SESSION_MIGRATION_VERSION
                        SessionTokens.Compat.clear()
                    }
                }
                // Push migration is required while the stored version is below 1; onMigrated sets
                // it to 1 and clears the legacy push data through PushCompat.
                push {
                    isRequired { pushMigrationVersion < 1 }
                    getPreferredType { PushCompat.getPreferredType() }
                    collectTokenMap { PushCompat.collectTokenMap() }
                    onMigrated {
                        pushMigrationVersion = 1
                        PushCompat.clear()
                    }
                }
                // Calendar migration follows the same pattern. Legacy settings load through
                // CalendarSettingsCompat, and once migrated the version becomes 1 and the legacy
                // settings are deleted.
                calendar {
                    isRequired { calendarMigrationVersion < 1 }
                    collectLegacySettings { CalendarSettingsCompat.load(applicationContext, it) }
                    onMigrated {
                        calendarMigrationVersion = 1
                        CalendarSettingsCompat.deleteAll(applicationContext)
                    }
                }
            }
            // Only non-production builds set a default server, taken from Servers.defaultServer.
            if (!AppConfig.PRODUCTION) defaultServer(Servers.defaultServer)
        }

        // The app's Koin module is passed to the SDK, and the trailing lambda, when the SDK
        // invokes it, starts LegacyService.
        @Suppress("INACCESSIBLE_TYPE")
        SpondroidSdk.start(this, koinModule()) { LegacyService.start() }

        // setSafe registers a factory, and the loader is built on first use. Mappers turn Bellenor
        // URIs, strings and avatars into the keyed types below. The keyers give those custom types
        // cache keys, and each fetcher factory loads one type.
        SingletonImageLoader.setSafe { context ->
            ImageLoader.Builder(context)
                .components {
                    add(CoilBellenorUriMapper(), Uri::class)
                    add(CoilBellenorUriStringMapper(), String::class)
                    add(CoilAvatarMapper(), Avatar::class)
                    add(CoilAvatarIdKeyer(), CoilAvatarId::class)
                    add(CoilAvatarTextKeyer(), AvatarText::class)
                    add(CoilGroupDefaultPhotoKeyer(), GroupDefaultPhoto::class)
                    add(CoilAvatarIdFetcher.Factory(), CoilAvatarId::class)
                    add(CoilGroupIdFetcher.Factory(), CoilGroupId::class)
                    add(CoilClubLogoFetcher.Factory(), CoilClubPaymentId::class)
                    add(CoilAvatarTextFetcher.Factory(), AvatarText::class)
                    add(CoilGroupDefaultPhotoFetcher.Factory(), GroupDefaultPhoto::class)
                    // Uri is registered both with a mapper and with this fetcher factory; Coil
                    // applies mappers before it chooses a fetcher.
                    add(CoilContactPhotoFetcher.Factory(), Uri::class)
                }
                .crossfade(true)
                .build()
        }
        OptionalLibInitiator.initialize(this)

        // An empty callback is passed, so nothing here reacts to the result of ad initialization.
        AdManager.initialize(applicationContext) {}
    }

    /**
     * Undoes the callback registration and Runtime setup from onCreate. Android calls onTerminate
     * only in emulated process environments, not on production devices.
     */
    override fun onTerminate() {
        super.onTerminate()
        unregisterActivityLifecycleCallbacks(gamAdActivityFinishHelper)
        Runtime.uninitialize()
    }

    /**
     * A new Configuration is built on each read, with WorkManager logging at INFO and above.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build()

    companion object {
        private const val TAG = "BellenorApp"
        private const val FIRST_TIME_LAUNCH = "FirstTimeLaunch"
        private const val FIRST_TIME_LAUNCH_TIME = "first_time_launch_time"
        // Kept only in memory, so it is false again whenever the process starts.
        var isLaunchAfterDeleteAccount: Boolean = false

        private const val KEY_SESSION_MIGRATION_VERSION = "session_migration_version"
        // Target for session migration; isRequired compares against this value and onMigrated
        // stores it.
        private const val SESSION_MIGRATION_VERSION = 3

        // Each migration version defaults to 0 when unset, so an install with no stored version
        // counts as needing that migration. The setters use the core-ktx edit, which applies the
        // change asynchronously by default.
        private var sessionMigrationVersion: Int
            get() = sharedPreferences.getInt(KEY_SESSION_MIGRATION_VERSION, 0)
            set(value) { sharedPreferences.edit { putInt(KEY_SESSION_MIGRATION_VERSION, value) } }

        private const val KEY_PUSH_MIGRATION_VERSION = "push_migration_version"
        private const val PUSH_MIGRATION_VERSION = 1

        // Unlike the session and calendar versions, this one is public, so code outside this class
        // can read or overwrite it.
        var pushMigrationVersion: Int
            get() = sharedPreferences.getInt(KEY_PUSH_MIGRATION_VERSION, 0)
            set(value) { sharedPreferences.edit { putInt(KEY_PUSH_MIGRATION_VERSION, value) } }

        private const val KEY_CALENDAR_MIGRATION_VERSION = "calendar_migration_version"
        private const val CALENDAR_MIGRATION_VERSION = 1

        private var calendarMigrationVersion: Int
            get() = sharedPreferences.getInt(KEY_CALENDAR_MIGRATION_VERSION, 0)
            set(value) { sharedPreferences.edit { putInt(KEY_CALENDAR_MIGRATION_VERSION, value) } }

        // Returns true until setFirstTimeLaunch(false) has stored otherwise.
        @JvmStatic
        fun isFirstTimeLaunch(): Boolean = sharedPreferences.getBoolean(FIRST_TIME_LAUNCH, true)

        @JvmStatic
        fun setFirstTimeLaunch(value: Boolean) {
            sharedPreferences.edit { putBoolean(FIRST_TIME_LAUNCH, value) }
        }

        // Each read calls PreferenceManager again with Runtime's application context, so it works
        // only after Runtime.initialize.
        val sharedPreferences: SharedPreferences
            get() = PreferenceManager.getDefaultSharedPreferences(Runtime.getApplicationContext())

        // Long.MAX_VALUE means no launch time is recorded yet; onCreate relies on that default
        // being later than the clock.
        val firstTimeLaunchTime: Long
            get() = sharedPreferences.getLong(
                FIRST_TIME_LAUNCH_TIME,
                Long.MAX_VALUE
            )

        // Removing the key makes rememberedUsername fall back to its empty-string default.
        fun clearUsername() {
            sharedPreferences.edit {
                remove("username")
            }
        }

        @JvmStatic
        fun rememberUsername(username: String?) {
            sharedPreferences.edit {
                putString("username", username)
            }
        }

        // Returns an empty string rather than null when no username is stored.
        @JvmStatic
        val rememberedUsername: String?
            get() = sharedPreferences.getString("username", "")
    }
}
