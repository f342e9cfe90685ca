/*
 * Lets the host app configure the SDK through a Kotlin builder DSL in which every setter writes
 * straight into a process-wide config object (ServerConfig, StringsConfig, BuildConfig or a
 * migration config), so values set through one SdkConfig instance are visible to all others and
 * the last call wins. Build groups the build flags, and Migration splits into Session, Push and
 * Calendar receivers that store lambdas for the SDK to run later; nothing is invoked here.
 */
package com.bellenor.sdk.config

import androidx.annotation.VisibleForTesting
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.model.auth.CoreAuthInfo
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.push.PushToken
import com.bellenor.sdk.domain.model.push.PushType

@Suppress("unused")
class SdkConfig {
    /** Set default server to use (used when no saved server is set) */
    fun defaultServer(server: Server) { ServerConfig.defaultServer = server }

    /** Set server to use (with high priority) */
    @VisibleForTesting
    fun savedServer(server: Server) { ServerConfig.savedServer = server }

    /** Set language settings for dynamically translated strings. */
    fun strings(strings: Strings) { StringsConfig.strings = strings }

    /** Set SDK build properties. */
    fun build(block: Build.() -> Unit) { build.block() }
    /**
     * Holds no state of its own, so repeated build {} calls just forward each setter again.
     */
    private val build = Build()

    /** Set legacy data migration methods. */
    fun migration(block: Migration.() -> Unit) { migration.block() }
    private val migration = Migration()

    class Build {
        // Each setter overwrites one BuildConfig property, so calling it twice keeps only the
        // second value.
        fun applicationId(value: String) { BuildConfig.applicationId = value }
        fun autoTest(value: Boolean) { BuildConfig.isAutoTest = value }
        fun debug(value: Boolean) { BuildConfig.isDebug = value }
        fun loggable(value: Boolean) { BuildConfig.isLoggable = value }
        fun production(value: Boolean) { BuildConfig.isProduction = value }
        fun unleashClientKey(value: String) { BuildConfig.unleashClientKey = value }
        fun versionCode(value: Int) { BuildConfig.versionCode = value }
        fun versionName(value: String) { BuildConfig.versionName = value }
    }

    class Migration {
        /** Migrate auth session */
        fun session(block: Session.() -> Unit) { session.block() }
        /**
         * Receivers are created once per Migration and only forward the lambdas they are given.
         */
        private val session = Session()

        /** Migrate push tokens */
        fun push(block: Push.() -> Unit) { push.block() }
        private val push = Push()

        /** Migrate calendar settings */
        fun calendar(block: Calendar.() -> Unit) { calendar.block() }
        private val calendar = Calendar()

        class Session {
            // isRequired is a plain function, while every collector and onMigrated callback is
            // suspend, so those can only be run from a coroutine.
            fun isRequired(block: () -> Boolean) { SessionMigrationConfig.isRequired = block }
            fun collectAuthInfoMap(block: suspend () -> Map<String, CoreAuthInfo>?) { SessionMigrationConfig.collectAuthInfoMap = block }
            // Stored as SessionMigrationConfig.collectMyProfile, not under this method's name.
            fun collectSelf(block: suspend () -> MyProfile?) { SessionMigrationConfig.collectMyProfile = block }
            fun onMigrated(block: suspend () -> Unit) { SessionMigrationConfig.onMigrated = block }
        }

        class Push {
            fun isRequired(block: () -> Boolean) { PushMigrationConfig.isRequired = block }
            /**
             * Unlike the session collector, this lambda must return a non-null map.
             */
            fun collectTokenMap(block: suspend () -> Map<PushType, PushToken>) { PushMigrationConfig.collectTokenMap = block }
            fun getPreferredType(block: suspend () -> PushType?) { PushMigrationConfig.getPreferredType = block }
            fun onMigrated(block: suspend () -> Unit) { PushMigrationConfig.onMigrated = block }
        }

        class Calendar {
            fun isRequired(block: () -> Boolean) { CalendarMigrationConfig.isRequired = block }
            /**
             * The lambda receives one String argument per call and may return null.
             */
            fun collectLegacySettings(block: suspend (String) -> CalendarSettings?) { CalendarMigrationConfig.collectLegacySettings = block }
            fun onMigrated(block: suspend () -> Unit) { CalendarMigrationConfig.onMigrated = block }
        }
    }
}
