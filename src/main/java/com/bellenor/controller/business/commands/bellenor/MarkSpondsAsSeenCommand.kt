package com.bellenor.controller.business.commands.bellenor

import android.content.ContentValues
import com.bellenor.controller.business.CompatCoroutineCommand
import com.bellenor.controller.events.sponds.BellenorSeenEvent
import com.bellenor.model.Self
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.pojo.SeenDetail

/*
Adds profile to the list of profiles that have seen given sponds.
 */

class MarkSpondsAsSeenCommand(private val gids: MutableCollection<String>?) :
    CompatCoroutineCommand<Unit>() {

    override suspend fun execute() {
        // The property is copied to a local so the null check smart-casts it; a null or empty
        // collection does nothing.
        val gids = gids
        if (gids.isNullOrEmpty()) return
        for (gid: String in gids) {
            var id = -1L
            var seenStatus: String? = null
            var seenBy: String? = null

            try {
                CoreDatabase.query(
                    "bellenor_seen",
                    SEEN_PROJECTION,
                    "gid=?",
                    arrayOf(gid)
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        id = cursor.getLong(IDX_SEEN_ID)
                        seenStatus = cursor.getString(IDX_SEEN_STATUS)
                        seenBy = cursor.getString(IDX_SEEN_BY)
                    }
                }
            } catch (ex: Exception) {
                // A failed query is only logged; id stays -1, so this bellenor is handled as having
                // no row and a new one is inserted.
                loge("bellenor: $gid", ex)
            }

            // An id below 1 means no row was found for the gid.
            if (id < 1L) {
                // we don't have anything, enter new record
                val cv = ContentValues(3)
                cv.put("gid", gid)
                cv.put("seen_status", "REPORTED_NOT_SYNC")
                cv.put("seen_by", SeenDetail.appendSeenBy(seenBy, Self.profileGid))
                CoreDatabase.insert("bellenor_seen", cv)
                dispatchEvent(BellenorSeenEvent(gid, true))
            } else if ("NOT_REPORTED" == seenStatus) {
                // our seen status exists but is not reported
                // we change it to reported but not synced
                val cv = ContentValues(1)
                cv.put("seen_status", "REPORTED_NOT_SYNC")
                // The own profile gid is appended to whoever is already recorded in seen_by.
                cv.put("seen_by", SeenDetail.appendSeenBy(seenBy, Self.profileGid))
                CoreDatabase.update("bellenor_seen", cv, "gid=?", arrayOf(gid))
                dispatchEvent(BellenorSeenEvent(gid, true))
            }
            // else: any other seen status is left unchanged.
        }
    }

    companion object {
        private val SEEN_PROJECTION = arrayOf(
            "_id",
            "seen_status",
            "seen_by"
        )
        /**
         * These indexes must follow the column order of SEEN_PROJECTION.
         */
        private const val IDX_SEEN_ID = 0

        private const val IDX_SEEN_STATUS = 1
        private const val IDX_SEEN_BY = 2
    }
}
