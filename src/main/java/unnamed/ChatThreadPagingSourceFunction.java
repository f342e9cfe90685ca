/*
 * Runs a prepared RoomRawQuery against a SQLiteConnection through one of two ChatThreadDao_Impl
 * paging-source helpers and returns whatever rows that helper converts. Kind 0 picks the
 * pinned-thread source's queryConvertRows, and any other kind picks the general thread source's.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ChatThreadDao_Impl;
import com.bellenor.sdk.ChatThreadDao_Impl$getPinnedThreadPagingSource$1;
import com.bellenor.sdk.ChatThreadDao_Impl$getThreadPagingSource$1;

import kotlin.jvm.functions.Function1;

public final class ChatThreadPagingSourceFunction implements Function1 {
    public final ChatThreadDao_Impl dao;
    public final RoomRawQuery rawQuery;
    public final int kind;

    public ChatThreadPagingSourceFunction(RoomRawQuery roomRawQuery, ChatThreadDao_Impl chatThreadDao_Impl, int i) {
        this.kind = i;
        this.rawQuery = roomRawQuery;
        this.dao = chatThreadDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // rawQuery and dao are final fields, so every invoke on one instance reuses the
                // same query object and dao, and only the connection changes between calls.
                return ChatThreadDao_Impl$getPinnedThreadPagingSource$1.queryConvertRows(this.rawQuery, this.dao, (SQLiteConnection) obj);
            default:
                return ChatThreadDao_Impl$getThreadPagingSource$1.queryConvertRows(this.rawQuery, this.dao, (SQLiteConnection) obj);
        }
    }
}
