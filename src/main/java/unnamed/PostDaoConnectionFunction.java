/*
 * Wraps one of two static PostDao_Impl calls as a Function1 over an SQLiteConnection: invoke casts
 * its argument to the connection, passes it with the captured DAO to f0 when type is 0 and to Q0
 * for any other code, and returns that call's result.
 */
package unnamed;

// Runs one of two PostDao_Impl queries, chosen by type, on the given connection.
public final class PostDaoConnectionFunction implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final com.bellenor.sdk.PostDao_Impl postDao;

    public PostDaoConnectionFunction(com.bellenor.sdk.PostDao_Impl postDao, int type) {
        this.type = type;
        this.postDao = postDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final java.lang.Object invoke(java.lang.Object argument) {
        int type = this.type;
        com.bellenor.sdk.PostDao_Impl postDao = this.postDao;
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) argument;
        switch (type) {
            case 0:
                return com.bellenor.sdk.PostDao_Impl.f0(postDao, connection);
            default:
                return com.bellenor.sdk.PostDao_Impl.Q0(postDao, connection);
        }
    }
}
