/*
 * Records which ids have seen an item identified by gid. The ids are held as an array and passed
 * in or out as one comma-joined string. save upserts the seen count, the joined ids and the fetch
 * timestamp into a table: the bellenor_seen table for saveForBellenor and the post_seen table for
 * saveForPost. appendSeenBy is a static helper that adds one id to a comma-joined string without
 * creating duplicates.
 */
package com.bellenor.model.pojo;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.bellenor.model.db.CoreDatabase;
import com.bellenor.utils.Logger;

import java.util.Collection;

public class SeenDetail {
    private long fetchTimestamp;
    private String gid;
    private String[] seenBy;

    public SeenDetail() {
    }

    public SeenDetail(final String gid, long fetchTimestamp, final String seenBy) {
        this.gid = gid;
        this.fetchTimestamp = fetchTimestamp;
        setSeenBy(seenBy);
    }

    public SeenDetail(String gid, long fetchTimestamp, String[] seenBy) {
        this.gid = gid;
        this.fetchTimestamp = fetchTimestamp;
        setSeenBy(seenBy);
    }

    /**
     * Wrapping both strings in commas means only whole ids match, so "ab" does not count as
     * containing "b". For example, "a,b" plus "b" stays "a,b", while "a,b" plus "c" gives "a,b,c".
     */
    public static String appendSeenBy(String seenBy, String seenByItem) {
        if (TextUtils.isEmpty(seenByItem)) {
            return seenBy;
        }

        if (TextUtils.isEmpty(seenBy)) {
            return seenByItem;
        }

        if (("," + seenBy + ",").contains("," + seenByItem + ",")) {
            return seenBy;
        }

        return seenBy + "," + seenByItem;
    }

    /**
     * Looks up the row's _id by gid, then inserts a new row or updates the existing one. If the
     * query throws, the exception is logged and id stays -1, so the code falls through to an
     * insert.
     */
    private void save(final String tableName, final String gidFieldName, final String seenCountFieldName,
                      final String seenByFieldName, final String fetchTimestampFieldName) {
        // The capacity of 4 covers the three columns set here plus the gid column added on insert.
        ContentValues values = new ContentValues(4);
        values.put(seenCountFieldName, getSeenByCount());
        values.put(seenByFieldName, getSeenBy());
        values.put(fetchTimestampFieldName, getFetchTimestamp());
        final String selection = gidFieldName + "=?";
        final String gid = getGid();
        final String[] selectionArgs = new String[]{
                gid
        };
        long id = -1L;
        try (Cursor cursor = CoreDatabase.query(tableName, new String[]{"_id"}, selection,
                selectionArgs)) {
            if (cursor != null && cursor.moveToFirst()) {
                id = cursor.getLong(0);
            }
        } catch (Exception e) {
            Logger.getDefault().loge("gid: " + gid, e);
        }

        // Any id below 1 is treated as no existing row. The gid column is written only on insert,
        // because an update already selects the row by gid.
        if (id < 1L) {
            values.put(gidFieldName, gid);
            CoreDatabase.insert(tableName, values);
        } else {
            CoreDatabase.update(tableName, values, selection, selectionArgs);
        }
    }

    public long getFetchTimestamp() {
        return fetchTimestamp;
    }

    public String getGid() {
        if (gid != null) {
            return gid;
        }
        return "";
    }

    /**
     * Clears the given collection first, so afterwards it holds exactly the current ids; it is
     * left empty when none are stored.
     */
    public void getSeenBy(Collection<String> arrayList) {
        arrayList.clear();
        if (seenBy != null) {
            for (final String item : seenBy) {
                arrayList.add(item);
            }
        }
    }

    public int getSeenByCount() {
        if (seenBy != null) {
            return seenBy.length;
        }
        return 0;
    }

    public boolean isSeenBy(final String pid) {
        if (seenBy != null) {
            for (String item : seenBy) {
                if (TextUtils.equals(item, pid)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void saveForBellenor() {
        save("bellenor_seen", "gid", "seen_count", "seen_by", "fetch_timestamp");
    }

    public void saveForPost() {
        save("post_seen", "gid", "seen_count", "seen_by", "fetch_timestamp");
    }

    public void setFetchTimestamp(long fetchTimestamp) {
        this.fetchTimestamp = fetchTimestamp;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public final void setSeenBy(final String seenBy) {
        // An empty or null string clears the ids, so the count becomes 0 and getSeenBy() returns
        // null. split drops trailing empty pieces, so "a,b," gives two ids.
        setSeenBy(TextUtils.isEmpty(seenBy) ? null : seenBy.split(","));
    }

    public final void setSeenBy(final String[] seenBy) {
        // Keeps the given array itself without copying, so later changes to that array show up
        // here.
        this.seenBy = seenBy;
    }

    /**
     * Joins the ids back with commas, so a string passed to setSeenBy(String) comes back in the
     * same form.
     */
    public final String getSeenBy() {
        if (seenBy == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (final String item : seenBy) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
