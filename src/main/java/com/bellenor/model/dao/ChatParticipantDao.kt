/*
 * Deletes a chat participant row matched by its thread gid and profile gid, the two key columns
 * asserted on the class.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.ChatParticipant
import com.bellenor.model.orm.BaseMultiKeyDao
import com.bellenor.annotation.orm.AssertKeyColumns

@AssertKeyColumns(table = "chat_participants", keys = [
    "thread_gid",
    "profile_gid"
])
class ChatParticipantDao
    : BaseMultiKeyDao<ChatParticipant>(ChatParticipant::class.java, Tables.ChatParticipants::class.java) {

    companion object {
        private const val SELECTION: String = "thread_gid=? AND profile_gid=?"
    }

    fun delete(threadGid: String?, profileGid: String?): Boolean {
        // True when at least one row was deleted.
        return delete(SELECTION, arrayOf(threadGid, profileGid)) > 0
    }

}
