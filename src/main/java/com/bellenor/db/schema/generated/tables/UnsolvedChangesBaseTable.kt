/*
 * Declares the columns of the unsolved_changes table: a long _id, text type and path, and five
 * text columns data1 to data5. UnsolvedChangesTable is the unaliased instance, and its aliased()
 * builds further instances under another name.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class UnsolvedChangesBaseTable(alias: String? = null) : Table("unsolved_changes", alias) {
    val id: Column<Long> = long_("_id")

    val type: Column<String> = text("type")

    val path: Column<String> = text("path")

    val data1: Column<String> = text("data1")

    val data2: Column<String> = text("data2")

    val data3: Column<String> = text("data3")

    val data4: Column<String> = text("data4")

    val data5: Column<String> = text("data5")
}
