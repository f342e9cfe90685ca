/*
 * Loads stored server, fundraising availability and remote config values into in-memory config
 * objects and keeps them current. start() first reads each store's current value synchronously and
 * passes it through the same observer that later handles changes, then registers those observers.
 * stop() unregisters them. The server value is read and observed only when BuildConfig.isLoggable
 * is true, and stop() checks the same flag so that adding and removing stay paired.
 */
package com.bellenor.sdk.domain.config

import androidx.datastore.preferences.core.Preferences
import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.config.FundraisingConfig
import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.datastore.FundraisingAvailabilityStore
import com.bellenor.sdk.data.datastore.GlobalPreferencesStore
import com.bellenor.sdk.data.datastore.RemoteConfigStore
import com.bellenor.sdk.domain.model.DataObserver
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import com.bellenor.sdk.util.Logger
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

public object ConfigManager {

    private val logger = Logger("ConfigManager")

    private val serverObserver = object : DataObserver<Server> {
        override suspend fun onDataChanged(newData: Server) {
            ServerConfig.savedServer = newData

            logger.info { "Server changed to $newData" }
        }
    }

    private val fundraisingAvailabilityObserver = object : DataObserver<FundraisingAvailability> {
        override suspend fun onDataChanged(newData: FundraisingAvailability) {
            FundraisingConfig.availability = newData

            logger.info { "Fundraising availability changed to $newData" }
        }
    }

    private val remoteConfigObserver = object : DataObserver<Preferences> {
        override suspend fun onDataChanged(newData: Preferences) {
            // Each key is applied only if present, so a missing key leaves the previous or default
            // RemoteConfig value untouched.
            newData[RemoteConfigStore.Keys.fileUploadMaxSize]?.let { RemoteConfig.maxFileUploadSize = it }
            newData[RemoteConfigStore.Keys.maxVideoUploadSize]?.let { RemoteConfig.maxVideoUploadSize = it }
            newData[RemoteConfigStore.Keys.maxVideoUploadSeconds]?.let { RemoteConfig.maxVideoUploadSeconds = it }

            logger.info { "Remote config changed to $newData" }
        }
    }

    /**
     * Takes the first value each store emits, if any, and pushes it through the matching observer
     * so config is populated before observers are registered; an empty flow leaves config
     * unchanged.
     */
    private suspend fun initConfig() {
        // The saved server is only applied in loggable builds.
        if (BuildConfig.isLoggable) {
            GlobalPreferencesStore.serverFlow.firstOrNull()?.let {
                serverObserver.onDataChanged(it)
            }
        }
        FundraisingAvailabilityStore.data.firstOrNull()?.let {
            fundraisingAvailabilityObserver.onDataChanged(it)
        }
        RemoteConfigStore.data.firstOrNull()?.let {
            remoteConfigObserver.onDataChanged(it)
        }
    }

    public fun start() {
        // Blocks the calling thread until the initial values are loaded, so config is populated as
        // soon as start returns.
        runBlocking { initConfig() }

        if (BuildConfig.isLoggable) {
            GlobalPreferencesStore.addServerObserver(serverObserver)
        }
        FundraisingAvailabilityStore.addObserver(fundraisingAvailabilityObserver)
        RemoteConfigStore.addObserver(remoteConfigObserver)
    }

    public fun stop() {
        if (BuildConfig.isLoggable) {
            GlobalPreferencesStore.removeServerObserver(serverObserver)
        }
        FundraisingAvailabilityStore.removeObserver(fundraisingAvailabilityObserver)
        RemoteConfigStore.removeObserver(remoteConfigObserver)
    }
}
