/*
 * Reads the ServerSetting rows that belong to one server.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.ServerSetting
import com.bellenor.model.orm.BaseDao

class ServerSettingDao : BaseDao<ServerSetting>(
    ServerSetting::class.java,
    Tables.ServerSettings::class.java
) {
    /**
     * The id is bound as a string to server_id=?, and all matching rows come back as a list.
     */
    fun getByServer(serverId: Long): List<ServerSetting> {
        return query().selection(
            "server_id=?"
        ).selectionArgs(arrayOf(serverId.toString())).executeAsList()
    }
}
