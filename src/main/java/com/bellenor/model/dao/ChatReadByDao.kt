/*
 * Lists who has read a chat thread by joining the thread's read-status rows to profiles and
 * building one ChatReadBy per row with a non-empty profile gid. The left join keeps read-status
 * rows whose profile is not stored, so their first and last names come through as whatever the row
 * returns for the unmatched columns.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.generated.tables.ChatReadStatusTable
import com.bellenor.db.schema.generated.tables.ProfilesTable
import com.bellenor.ktsql.iterator
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.dsl.leftJoin
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.pojo.ChatReadBy
import java.util.ArrayList

class ChatReadByDao {

    fun getByThread(threadGid: String): List<ChatReadBy> {
        val query = CoreDatabase
            .from(ChatReadStatusTable)
            .leftJoin(ProfilesTable, ChatReadStatusTable.profileGid eq ProfilesTable.gid)
            .select(
                ChatReadStatusTable.profileGid,
                ProfilesTable.firstName,
                ProfilesTable.lastName,
                ChatReadStatusTable.readNum
            )
            .where(ChatReadStatusTable.threadGid eq threadGid)
        val list = ArrayList<ChatReadBy>()
        // Column indexes 0 to 3 follow the order of the select list above: profile gid, first
        // name, last name, read number.
        query.execute { rowSet ->
            for (row in rowSet) {
                val profileGid = row.getString(0)
                // rows without a profile gid are skipped
                if (!profileGid.isNullOrEmpty()) {
                    list.add(ChatReadBy(profileGid, row.getString(1), row.getString(2), row.getInt(3)))
                }
            }
        }
        return list
    }

}
