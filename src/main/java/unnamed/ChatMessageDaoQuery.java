/*
 * Stores an SQL string and four int values so that a ChatMessageDao_Impl query can run later
 * against whatever SQLiteConnection invoke receives. The tag picks one of two static runners, and
 * both take the same arguments in the same order.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ChatMessageDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ChatMessageDaoQuery implements Function1 {
    public final int type;
    public final String sql;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;

    public ChatMessageDaoQuery(String sql, int firstValue, int secondValue, int thirdValue, int fourthValue, int type) {
        this.type = type;
        this.sql = sql;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final Object invoke(Object connection) {
        // Tag 0 calls runMessageQuery and every other value calls runMessageListQuery. The
        // argument is cast to SQLiteConnection, so any other object throws ClassCastException.
        switch (this.type) {
            case 0:
                return ChatMessageDao_Impl.runMessageQuery(this.sql, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, (SQLiteConnection) connection);
            default:
                return ChatMessageDao_Impl.runMessageListQuery(this.sql, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, (SQLiteConnection) connection);
        }
    }
}
