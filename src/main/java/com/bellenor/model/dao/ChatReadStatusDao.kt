/*
 * Reads and writes the read number each profile has reached in a chat thread, through raw queries
 * on the chat_read_status table keyed by thread gid and profile gid. getByThread returns a
 * profile-to-number map; insert and update refuse null or empty gids and report success as a
 * Boolean.
 */
package com.bellenor.model.dao

import android.content.ContentValues
import com.bellenor.model.db.CoreDatabase
import java.util.HashMap

class ChatReadStatusDao {

    fun getByThread(threadGid: String): HashMap<String, Int> {
        val readByMap = HashMap<String, Int>()
        // A null cursor leaves the map empty; use closes the cursor when reading ends.
        CoreDatabase.query(
            "chat_read_status",
            arrayOf("profile_gid", "read_num"),
            "thread_gid=?",
            arrayOf(threadGid)
        )?.use {
            while (it.moveToNext()) {
                // A null profile gid throws here; a repeated profile gid overwrites the earlier
                // number.
                readByMap[it.getString(0)!!] = it.getInt(1)
            }
        }
        return readByMap
    }

    fun insert(threadGid: String?, profileGid: String?, num: Int): Boolean {
        return if (threadGid.isNullOrEmpty() || profileGid.isNullOrEmpty()) {
            false
        } else {
            val values = ContentValues(3)
            values.put("thread_gid", threadGid)
            values.put("profile_gid", profileGid)
            values.put("read_num", num)
            // Success is judged by a non-null result from the insert call.
            CoreDatabase.insert("chat_read_status", values) != null
        }
    }

    fun update(threadGid: String?, profileGid: String?, num: Int): Boolean {
        return if (threadGid.isNullOrEmpty() || profileGid.isNullOrEmpty()) {
            false
        } else {
            val values = ContentValues(1)
            values.put("read_num", num)
            // True only when at least one matching row was updated, so a missing row returns false
            // rather than being created.
            CoreDatabase.update(
                "chat_read_status",
                values,
                "thread_gid=? AND profile_gid=?",
                arrayOf(threadGid, profileGid)
            ) > 0
        }
    }

}
