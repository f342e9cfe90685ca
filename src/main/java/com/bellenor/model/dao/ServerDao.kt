/*
 * Data access for the servers table, where name is asserted to be the key column.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.Server
import com.bellenor.model.orm.BaseSingleKeyDao
import com.bellenor.annotation.orm.AssertKeyColumns

@AssertKeyColumns(keys = ["name"], table = "servers")
class ServerDao : BaseSingleKeyDao<Server>(
    Server::class.java,
    Tables.Servers::class.java
) {
    /**
     * Each read runs a new query for the row flagged is_active=1.
     */
    val active: Server?
        get() = query().selection("is_active=1").executeAsOne()
}
