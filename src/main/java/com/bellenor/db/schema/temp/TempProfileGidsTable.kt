/*
 * A shared unaliased instance of temp_profile_gids. aliased returns a new instance under the given
 * alias.
 */
package com.bellenor.db.schema.temp

object TempProfileGidsTable : TempProfileGidsBaseTable() {

    fun aliased(alias: String): TempProfileGidsBaseTable {
        return TempProfileGidsBaseTable(alias)
    }
}
