/*
 * Captures a group id string, a local group id, a page size and a ChatMessageDao_Impl, then on
 * invoke passes them with the incoming SQLiteConnection to ChatMessageDao_Impl.v for id 0 or
 * ChatMessageDao_Impl.s otherwise. The four captured values go through unchanged and in
 * constructor order.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.data.database.ChatMessageDao_Impl;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the ChatMessageDao_Impl connection callbacks, chosen by id
public final class ChatMessageCallback implements Function1 {
    public final int id;
    public final String groupId;
    public final int localGroupId;
    public final int pageSize;
    public final ChatMessageDao_Impl dao;

    public ChatMessageCallback(String groupId, int localGroupId, int pageSize, ChatMessageDao_Impl dao, int id) {
        this.id = id;
        this.groupId = groupId;
        this.localGroupId = localGroupId;
        this.pageSize = pageSize;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p1) {
        ChatMessageCallback lambda = this;
        final int id = lambda.id;
        final String groupId = lambda.groupId;
        final int localGroupId = lambda.localGroupId;
        final int pageSize = lambda.pageSize;
        final ChatMessageDao_Impl dao = lambda.dao;
        switch (id) {
            case 0: {
                // p1 must be an SQLiteConnection; any other type fails the cast with
                // ClassCastException before the DAO method runs.
                return ChatMessageDao_Impl.v(groupId, localGroupId, pageSize, dao, (SQLiteConnection)p1);
            }
            default: {
                return ChatMessageDao_Impl.s(groupId, localGroupId, pageSize, dao, (SQLiteConnection)p1);
            }
        }
    }
}
