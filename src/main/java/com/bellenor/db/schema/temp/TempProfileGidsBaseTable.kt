/*
 * Defines the temp_profile_gids table with one text column, gid. Any alias given is passed to
 * Table, and the default is null.
 */
package com.bellenor.db.schema.temp

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.text

open class TempProfileGidsBaseTable @JvmOverloads constructor(alias: String? = null) :
    Table("temp_profile_gids", alias) {
    val gid: Column<String> = text("gid")
}
