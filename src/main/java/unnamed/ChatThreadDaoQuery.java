/*
 * Binds an SQL string and a ChatThreadDao_Impl so that one of its two static query helpers can run
 * later against the SQLiteConnection passed to invoke.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ChatThreadDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ChatThreadDaoQuery implements Function1 {
    public final int type;
    public final String sql;
    public final ChatThreadDao_Impl dao;

    public ChatThreadDaoQuery(String sql, ChatThreadDao_Impl chatThreadDao_Impl, int type) {
        this.type = type;
        this.sql = sql;
        this.dao = chatThreadDao_Impl;
    }

    @Override
    public final Object invoke(Object connection) {
        // Tag 0 calls queryThreadOverview and any other value calls queryThread. An argument that
        // is not a SQLiteConnection fails the cast.
        switch (this.type) {
            case 0:
                return ChatThreadDao_Impl.queryThreadOverview(this.sql, this.dao, (SQLiteConnection) connection);
            default:
                return ChatThreadDao_Impl.queryThread(this.sql, this.dao, (SQLiteConnection) connection);
        }
    }
}
