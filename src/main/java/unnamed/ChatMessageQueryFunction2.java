/*
 * Turns one of two ChatMessageDao_Impl message queries into a function of a SQLiteConnection. The
 * conversation id, limit, offset, flags and dao are captured up front, so only the connection is
 * supplied when invoke runs, and the query result is returned unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ChatMessageDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ChatMessageQueryFunction2 implements Function1 {
    public final String conversationId;
    public final int flags;
    public final int limit;
    public final int offset;
    public final ChatMessageDao_Impl dao;
    public final int methodId;

    public ChatMessageQueryFunction2(String conversationId, int limit, int offset, int flags, ChatMessageDao_Impl dao, int methodId) {
        this.methodId = methodId;
        this.conversationId = conversationId;
        this.limit = limit;
        this.offset = offset;
        this.flags = flags;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (methodId) {
            case 0:
                return ChatMessageDao_Impl.queryMessagesAscendingAfter(this.conversationId, this.limit, this.offset, this.flags, this.dao, (SQLiteConnection) obj);
            // Every id except 0 runs the descending query, with the same captured arguments in the
            // same order.
            default:
                return ChatMessageDao_Impl.queryMessagesDescendingBefore(this.conversationId, this.limit, this.offset, this.flags, this.dao, (SQLiteConnection) obj);
        }
    }
}
