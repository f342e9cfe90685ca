/*
 * Exposes the unaliased table as a singleton, and aliased() builds a new instance under the given
 * alias.
 */
package com.bellenor.db.schema.generated.tables

object GroupNotificationSettingsTable : GroupNotificationSettingsBaseTable() {
    fun aliased(alias: String): GroupNotificationSettingsBaseTable = GroupNotificationSettingsBaseTable(alias)
}
