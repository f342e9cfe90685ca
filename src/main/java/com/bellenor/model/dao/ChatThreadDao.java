/*
 * Reads and writes single columns of chat thread rows found by their gid, using the key selection
 * and update helpers of RemoteEntityDao. Flags are stored as 1 or 0 and read back by comparing
 * with 1. Two private helpers carry the shared query and update logic. updateLastMessage only ever
 * moves the last message number and the newest timestamp forward.
 */
package com.bellenor.model.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.bellenor.db.schema.Tables;
import com.bellenor.db.schema.type.DirtyEntityType;
import com.bellenor.model.db.CoreDatabase;
import com.bellenor.model.entities.ChatThread;
import com.bellenor.annotation.orm.AssertKeyColumns;

@AssertKeyColumns(table = "chat_threads", keys = { "gid" })
public class ChatThreadDao extends RemoteEntityDao<ChatThread> {

    ChatThreadDao() {
        super(ChatThread.class, Tables.ChatThreads.class);
    }

    // Reads the column from the first matching row. It returns 0 when the column is SQL NULL and
    // -1 when no row matches or the cursor is null, so the flag getters below report false in both
    // cases.
    private int getIntColumn(String columnName, String gid) {
        try (Cursor cursor = CoreDatabase.query("chat_threads", new String[] { columnName }, getKeySelection(), new String[] {
                gid })) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return cursor.isNull(0) ? 0 : cursor.getInt(0);
                }
            }
        }
        return -1;
    }

    // Returns true only when the update touched at least one row, so an unknown gid gives false.
    private boolean saveIntColumn(String columnName, String gid, int columnValue) {
        ContentValues values = new ContentValues(1);
        values.put(columnName, columnValue);
        return update(gid, values) > 0;
    }

    @Override
    public DirtyEntityType getDirtyEntityType() {
        return DirtyEntityType.CHAT_THREAD;
    }

    public int getLastMsgNum(String gid) {
        return getIntColumn("last_msg_num", gid);
    }

    public int getReadMsgNum(String gid) {
        return getIntColumn("read_msg_num", gid);
    }

    public boolean isGuardianAccess(String gid) {
        return getIntColumn("guardian_access", gid) == 1;
    }

    public boolean isMarkedAsArchived(String gid) {
        return getIntColumn("archived", gid) == 1;
    }

    public boolean isReadMsgNumReported(String gid) {
        return getIntColumn("read_msg_num_reported", gid) == 1;
    }

    public boolean markAsArchived(String gid, boolean archived) {
        return saveIntColumn("archived", gid, archived ? 1 : 0);
    }

    public int markAsDirtyInGroup(String groupGid) {
        return markAsDirty("group_gid=?", new String[] { groupGid });
    }

    public boolean markReadMsgNumReported(String gid, boolean reported) {
        return saveIntColumn("read_msg_num_reported", gid, reported ? 1 : 0);
    }

    // Writes the read number and its reported flag in one update, so the two cannot be saved out
    // of step.
    public boolean saveReadMsgNum(String gid, int readMsgNum, boolean reported) {
        ContentValues values = new ContentValues(2);
        values.put("read_msg_num", readMsgNum);
        values.put("read_msg_num_reported", reported);
        return update(gid, values) > 0;
    }

    // Only ever advances the values. If the stored values are 10 and 500, a call with (8, 600)
    // writes just newest_timestamp = 600, and a call with (10, 500) returns false without writing.
    public boolean updateLastMessage(String gid, int lastMsgNum, long newestTimestamp) {
        try (Cursor cursor = CoreDatabase
                         .query("chat_threads", new String[] { "_id", "last_msg_num", "newest_timestamp" }, getKeySelection(), new String[] { gid })) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The row _id read here is the key for the update below, instead of the gid.
                    long rowId = cursor.getLong(0);
                    int prevLastMsgNum = cursor.getInt(1);
                    long prevNewestTimestamp = cursor.getLong(2);
                    // If neither value is newer, nothing is written and the method reports no
                    // change.
                    if (lastMsgNum <= prevLastMsgNum && newestTimestamp <= prevNewestTimestamp) {
                        return false;
                    }
                    ContentValues values = new ContentValues();
                    if (lastMsgNum > prevLastMsgNum) {
                        //noinspection UnnecessaryBoxing
                        values.put("last_msg_num", Integer.valueOf(lastMsgNum));
                    }
                    if (newestTimestamp > prevNewestTimestamp) {
                        values.put("newest_timestamp", newestTimestamp);
                    }
                    // At least one of the two values was put above, so the update never runs with
                    // empty values.
                    return update(rowId, values) > 0;
                }
            }
        }
        return false;
    }
}
