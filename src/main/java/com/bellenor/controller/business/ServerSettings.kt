/*
 * Holds the connection settings of one named server, built from stored key/value rows or from
 * explicit values where each null falls back to a built-in default. load turns a Server row, or
 * its absence, into an instance. save returns the id of an existing server row with the same name,
 * or else writes a new server row and its setting rows in one transaction. Only values that differ
 * from their defaults are written, except the host pattern, which is always stored.
 */
package com.bellenor.controller.business

import com.bellenor.controller.engine.Settings
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.Server
import com.bellenor.model.entities.ServerSetting
import com.bellenor.utils.Logger

class ServerSettings : Settings {
    /**
     * Each field is looked up by its key in the list, and a missing key yields null, which the
     * next constructor replaces with its default, so an empty list gives all defaults.
     */
    constructor(
        serverName: String,
        settingList: List<ServerSetting>
    ) : this(
        serverName,
        getHostPattern(settingList),
        getPollingInterval(settingList), getCoreApiBasePath(settingList),
        getFrcApiBasePath(settingList), getStorageApiBasePath(settingList), getImagesApiBasePath(settingList)
    )

    @JvmOverloads
    constructor(
        serverName: String, hostPattern: String? = null,
        pollingInterval: Int? = null, coreApiBasePath: String? = null,
        frcApiBasePath: String? = null,
        storageApiBasePath: String? = null,
        imagesApiBasePath: String? = null
    ) : super(
        serverName,
        hostPattern ?: "https://api.bellenor.com/",
        pollingInterval ?: DEFAULT_POLLING_INTERVAL,
        coreApiBasePath ?: "core/v1",
        frcApiBasePath ?: "frc/v1",
        storageApiBasePath ?: "storage",
        imagesApiBasePath ?: "images"
    )

    /**
     * Reached only from save when no server with this name exists; the returned id is read from
     * the server object after serverDao.create has run.
     */
    private fun create(): Long {
        val server = Server()
        server.name = serverName

        // Only non-default values are stored as settings
        CoreDatabase.transaction {
            DaoManager.serverDao.create(server)
            // Stored even when it equals the default host.
            createSetting(server, HOST_PATTERN, hostPattern)
            if (pollingInterval != DEFAULT_POLLING_INTERVAL) {
                createSetting(server, POLLING_INTERVAL, pollingInterval)
            }
            if ((coreApiBasePath != null) && (coreApiBasePath != "core/v1")) {
                createSetting(server, CORE_API_BASE_PATH, coreApiBasePath)
            }
            if ((frcApiBasePath != null) && (frcApiBasePath != "frc/v1")) {
                createSetting(server, FRC_API_BASE_PATH, frcApiBasePath)
            }
            if ((storageApiBasePath != null) && (storageApiBasePath != "storage")) {
                createSetting(server, STORAGE_API_BASE_PATH, storageApiBasePath)
            }
            if ((imagesApiBasePath != null) && (imagesApiBasePath != "images")) {
                createSetting(server, IMAGES_API_BASE_PATH, imagesApiBasePath)
            }
        }

        return server.id
    }

    private fun createSetting(server: Server?, name: String?, value: Any?) {
        val setting = ServerSetting()
        setting.server = server
        setting.name = name
        // An Int interval becomes decimal text here, which getPollingInterval later reads back
        // with toIntOrNull.
        setting.value = value.toString()
        DaoManager.serverSettingDao.create(setting)
    }

    /**
     * Matching is by name only, so if a row already exists, this instance's values are not written
     * and that row's id is returned.
     */
    fun save(): Long {
        val server = DaoManager.serverDao.get(serverName) as Server?
        return server?.id ?: create()
    }

    companion object {
        const val HOST_PATTERN: String = "bellenor.host"
        const val POLLING_INTERVAL: String = "bellenor.polling_interval"
        const val CORE_API_BASE_PATH: String = "bellenor.core_api_base_path"
        const val FRC_API_BASE_PATH: String = "bellenor.frc_api_base_path"
        const val IMAGES_API_BASE_PATH: String = "bellenor.images_api_base_path"
        const val STORAGE_API_BASE_PATH: String = "bellenor.storage_api_base_path"

        private const val DEFAULT_POLLING_INTERVAL = 60000

        private fun getHostPattern(
            settingList: List<ServerSetting>
        ): String? {
            // If a key appears more than once, the first matching row wins; the other getters
            // below follow the same rule.
            for (setting in settingList) {
                if (setting.name == HOST_PATTERN) {
                    return setting.value
                }
            }
            return null
        }

        private fun getPollingInterval(
            settingList: List<ServerSetting>
        ): Int? {
            for (setting in settingList) {
                if (setting.name == POLLING_INTERVAL) {
                    // Non-numeric text yields null, so the default interval of 60000 is used.
                    return setting.value?.toIntOrNull()
                }
            }
            return null
        }

        private fun getCoreApiBasePath(
            settingList: List<ServerSetting>
        ): String? {
            for (setting in settingList) {
                if (setting.name == CORE_API_BASE_PATH) {
                    return setting.value
                }
            }
            return null
        }

        private fun getFrcApiBasePath(
            settingList: List<ServerSetting>
        ): String? {
            for (setting in settingList) {
                if (setting.name == FRC_API_BASE_PATH) {
                    return setting.value
                }
            }
            return null
        }

        private fun getImagesApiBasePath(
            settingList: List<ServerSetting>
        ): String? {
            for (setting in settingList) {
                if (setting.name == IMAGES_API_BASE_PATH) {
                    return setting.value
                }
            }
            return null
        }

        private fun getStorageApiBasePath(
            settingList: List<ServerSetting>
        ): String? {
            for (setting in settingList) {
                if (setting.name == STORAGE_API_BASE_PATH) {
                    return setting.value
                }
            }
            return null
        }

        @JvmStatic
        fun load(server: Server?): ServerSettings {
            // With no server, an instance with every default under the name "product" is returned;
            // otherwise server.name must be non-null or the !! throws.
            return if (server == null) {
                Logger.default.logw("no active server found in database")
                ServerSettings("product")
            } else {
                val settingList = DaoManager.serverSettingDao.getByServer(server.id)
                ServerSettings(server.name!!, settingList)
            }
        }
    }
}
