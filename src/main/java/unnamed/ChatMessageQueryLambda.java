/*
 * Binds a SQL string and two int values ahead of time, so a message-DAO query can run later once a
 * SQLiteConnection is supplied to invoke.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ChatMessageDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ChatMessageQueryLambda implements Function1 {
    // Selects which target invoke() dispatches to.
    public final int caseIndex;
    public final String query;
    public final int firstInt;
    public final int secondInt;

    public ChatMessageQueryLambda(String str, int firstInt, int secondInt, int caseIndex) {
        this.caseIndex = caseIndex;
        this.query = str;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        String str = this.query;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Zero selects queryDeleteMessage and any non-zero index selects queryMarkAsDeleted. Both
        // get the captured string and ints in constructor order, then the connection. An argument
        // that is not a SQLiteConnection fails at the cast above.
        return i != 0 ? ChatMessageDao_Impl.queryMarkAsDeleted(str, this.firstInt, this.secondInt, connection) : ChatMessageDao_Impl.queryDeleteMessage(str, this.firstInt, this.secondInt, connection);
    }
}
