package com.bellenor.model.pojo;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bellenor.model.dao.DaoManager;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

/**
 * An end cursor has a null timestamp. It also marks the end of data when it is saved and loaded
 * again.
 */
@Keep
public class SyncCursor {

    /**
     * The SyncCursor representing the end of data source.
     */
    public static final SyncCursor END = new SyncCursor();

    private static final String TAG = "SyncCursor";


    /**
     * Whether the {@link SyncCursor} is the end of data source.
     */
    public static boolean isEnd(SyncCursor cursor) {
        return cursor != null && cursor.isEnd();
    }

    /**
     * Returns null when nothing is stored under the key or the stored JSON cannot be parsed.
     */
    public static SyncCursor load(String key) {
        String json = DaoManager.getSessionPropertyDao().getString(key);
        if (!TextUtils.isEmpty(json)) {
            return serialize(json);
        }

        return null;
    }

    public static boolean save(String key, SyncCursor cursor) {
        String json = serialize(cursor);

        return DaoManager.getSessionPropertyDao().save(key, json);
    }

    /**
     * Despite the name, this parses JSON into a cursor. Parse errors are logged and give null
     * instead of throwing.
     */
    public static SyncCursor serialize(String json) {
        if (json == null) {
            return null;
        }

        try {
            return JsonUtils.gson().fromJson(json, SyncCursor.class);
        }
        catch (Throwable tr) {
            Logger.loge(TAG, "invalid json", tr);
        }

        return null;
    }

    public static String serialize(SyncCursor cursor) {
        if (cursor == null) {
            return null;
        }

        // version is written along with timestamp and prevId.
        return JsonUtils.gson().toJsonTree(cursor).toString();
    }


    private Long timestamp;
    private String prevId;
    private Long version;


    public SyncCursor() {
        super();
    }

    public SyncCursor(long timestamp, String prevId) {
        super();
        this.timestamp = timestamp;
        this.prevId = prevId;
    }

    public SyncCursor(long timestamp) {
        this(timestamp, null);
    }

    /**
     * Copy constructor.
     *
     * @param cursor the other instance where this constructor copies the timestamp and previous id from.
     */
    public SyncCursor(SyncCursor cursor) {
        // version is not copied.
        this.timestamp = cursor.timestamp;
        this.prevId = cursor.prevId;
    }

    /**
     * All four comparisons return false when either timestamp is null, so an end cursor is neither
     * before nor after anything.
     */
    public boolean after(Long timestamp) {
        return this.timestamp != null && timestamp != null && this.timestamp > timestamp;
    }

    public boolean afterOrEqual(Long timestamp) {
        return this.timestamp != null && timestamp != null && this.timestamp >= timestamp;
    }

    public boolean before(Long timestamp) {
        return this.timestamp != null && timestamp != null && this.timestamp < timestamp;
    }

    public boolean beforeOrEqual(Long timestamp) {
        return this.timestamp != null && timestamp != null && this.timestamp <= timestamp;
    }

    /**
     * Mark the instance as the end of the data source.
     */
    public void end() {
        timestamp = null;
        prevId = null;
    }

    public String getPrevId() {
        return prevId;
    }

    public long getTimestamp(long defaultValue) {
        if (timestamp == null) {
            return defaultValue;
        }

        return timestamp;
    }

    public String getUtcTimeString() {
        if (timestamp != null) {
            return DateUtils.utcTimestampToUtcString(timestamp, true);
        }

        return null;
    }

    public Long getVersion() {
        return version;
    }

    /**
     * Whether the instance marks the end of data source.
     */
    public boolean isEnd() {
        return timestamp == null;
    }

    public void setVersion(Long value) {
        version = value;
    }

    /**
     * Combines the UTC time string and the previous id.
     *
     * @return The time string and previous id separated by a colon.
     */
    @Override
    public String toString() {
        // An end cursor with no prev id prints as "null:null".
        return getUtcTimeString() + ":" + prevId;
    }

    public void update(long timestamp, String prevGid) {
        this.timestamp = timestamp;
        this.prevId = prevGid;
    }

}
