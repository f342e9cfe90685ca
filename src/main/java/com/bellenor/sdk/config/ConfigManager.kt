/*
 * Mirrors persisted settings into in-memory config holders. Three observers copy the selected
 * server, the fundraising availability and the remote upload limits into ServerConfig,
 * FundraisingConfig and RemoteConfig. start first reads each store's current value once, blocking
 * the caller, and then registers the observers so later changes take the same onDataChanged path;
 * stop unregisters them. The server store is read and observed only when BuildConfig.isProduction
 * is false.
 */
package com.bellenor.sdk.config

import androidx.datastore.preferences.core.Preferences

import com.bellenor.sdk.data.datastore.FundraisingAvailabilityStore
import com.bellenor.sdk.data.datastore.GlobalPreferencesStore
import com.bellenor.sdk.data.datastore.RemoteConfigStore
import com.bellenor.sdk.domain.model.DataObserver
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import com.bellenor.sdk.util.Logger

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

internal object ConfigManager {
    private val logger = Logger("ConfigManager")

    private val serverObserver =
        object : DataObserver<Server?> {
            override suspend fun onDataChanged(data: Server?) {
                ServerConfig.savedServer = data

                logger.info { "Server changed to $data" }
            }
        }
    private val fundraisingAvailabilityObserver =
        object : DataObserver<FundraisingAvailability> {
            override suspend fun onDataChanged(data: FundraisingAvailability) {
                FundraisingConfig.availability = data

                logger.info { "Fundraising availability changed to $data" }
            }
        }
    private val remoteConfigObserver =
        object : DataObserver<Preferences> {
            override suspend fun onDataChanged(data: Preferences) {
                with(RemoteConfigStore.Keys) {
                    // Only keys present in the preferences overwrite a limit; an absent key leaves
                    // the previous value in place rather than resetting it.
                    data[fileUploadMaxSize]?.let { RemoteConfig.maxFileUploadSize = it }
                    data[maxVideoUploadSize]?.let { RemoteConfig.maxVideoUploadSize = it }
                    data[maxVideoUploadSeconds]?.let { RemoteConfig.maxVideoUploadSeconds = it }
                }

                logger.info { "Remote config changed to $data" }
            }
        }

    /**
     * firstOrNull takes a single emission from each flow; a flow that completes empty or yields
     * null skips its observer, so the held value stays unchanged.
     */
    private suspend fun initConfig() {
        if (!BuildConfig.isProduction) {
            GlobalPreferencesStore.server.firstOrNull()?.let { serverObserver.onDataChanged(it) }
        }
        FundraisingAvailabilityStore.data.firstOrNull()?.let { fundraisingAvailabilityObserver.onDataChanged(it) }
        RemoteConfigStore.data.firstOrNull()?.let { remoteConfigObserver.onDataChanged(it) }
    }

    fun start() {
        // Apply the stored config synchronously before observing changes
        runBlocking { initConfig() }

        if (!BuildConfig.isProduction) {
            GlobalPreferencesStore.addServerObserver(serverObserver)
        }
        FundraisingAvailabilityStore.addObserver(fundraisingAvailabilityObserver)
        RemoteConfigStore.addObserver(remoteConfigObserver)
    }

    /**
     * Uses the same production check as start, so removal covers the same set of observers that
     * start registered.
     */
    fun stop() {
        if (!BuildConfig.isProduction) {
            GlobalPreferencesStore.removeServerObserver(serverObserver)
        }
        FundraisingAvailabilityStore.removeObserver(fundraisingAvailabilityObserver)
        RemoteConfigStore.removeObserver(remoteConfigObserver)
    }
}
