/*
 * Reads the local groups table and records, as the ClubConnection analytics user property, whether
 * at least one group has a club id that is neither null nor empty.
 */
package com.bellenor.app

import com.bellenor.db.schema.generated.tables.GroupsTable
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.count
import com.bellenor.ktsql.dsl.isNotNull
import com.bellenor.ktsql.dsl.notEq
import com.bellenor.model.db.CoreDatabase

class ClubConnectionUpdate(private val analytics: BellenorAnalytics) {

  fun update() {
    // Counts the groups that belong to a club
    val clubCount = CoreDatabase.from(GroupsTable).count {
      GroupsTable.clubGid.isNotNull() and GroupsTable.clubGid.notEq("")
    }
    // One matching group is enough to give true, and a count of zero gives false.
    val isFromMember = clubCount > 0
    analytics.setUserProperty("ClubConnection", isFromMember)
  }
}
