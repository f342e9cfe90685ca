/*
 * Wraps one of two ChatMessageDao_Impl message queries as a Function1 over a SQLiteConnection,
 * holding a query string and four int arguments captured at construction. invoke forwards them
 * unchanged, together with the dao and the cast connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ChatMessageDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ChatMessageQueryFunction implements Function1 {
    public final ChatMessageDao_Impl chatMessageDao;
    public final String query;
    public final int firstArg;
    public final int secondArg;
    public final int thirdArg;
    public final int fourthArg;
    /**
     * 0 selects queryMessagesDescendingInRange, and any other value selects
     * queryMessagesAscendingUpTo.
     */
    public final int kind;

    public ChatMessageQueryFunction(String str, int i, int i2, int i3, int i4, ChatMessageDao_Impl chatMessageDao_Impl, int i5) {
        this.kind = i5;
        this.query = str;
        this.firstArg = i;
        this.secondArg = i2;
        this.thirdArg = i3;
        this.fourthArg = i4;
        this.chatMessageDao = chatMessageDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The four ints go through in constructor order, first to fourth, so a caller must
                // build the function with them in the order the chosen query expects.
                return ChatMessageDao_Impl.queryMessagesDescendingInRange(this.query, this.firstArg, this.secondArg, this.thirdArg, this.fourthArg, this.chatMessageDao, (SQLiteConnection) obj);
            default:
                return ChatMessageDao_Impl.queryMessagesAscendingUpTo(this.query, this.firstArg, this.secondArg, this.thirdArg, this.fourthArg, this.chatMessageDao, (SQLiteConnection) obj);
        }
    }
}
