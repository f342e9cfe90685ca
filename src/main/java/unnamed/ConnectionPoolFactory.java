/*
 * Defers building a connection pool: it keeps a SQLiteDriver and a file name and only calls a
 * ConnectionPoolImpl helper when invoke runs. Nothing is stored after a call, so each invoke calls
 * the helper again with the same driver and name.
 */
package unnamed;

import androidx.room.coroutines.ConnectionPoolImpl;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

public final class ConnectionPoolFactory implements Function0 {
    public final int id;
    public final String fileName;
    public final SQLiteDriver driver;

    public ConnectionPoolFactory(SQLiteDriver sQLiteDriver, String str, int i) {
        this.id = i;
        this.driver = sQLiteDriver;
        this.fileName = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        SQLiteDriver sQLiteDriver = this.driver;
        String str = this.fileName;
        // Id 0 calls b, id 1 calls c, and every other id, negatives included, calls d.
        switch (i) {
            case 0:
                return ConnectionPoolImpl.b(sQLiteDriver, str);
            case 1:
                return ConnectionPoolImpl.c(sQLiteDriver, str);
            default:
                return ConnectionPoolImpl.d(sQLiteDriver, str);
        }
    }
}
