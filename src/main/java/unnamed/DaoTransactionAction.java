/*
 * Packages two strings and a collection into a function of a database connection, so a keyed batch
 * operation waits until a connection is supplied. invoke() passes the stored values first and the
 * connection last.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.GroupDao_Impl;
import com.bellenor.sdk.BellenorDao_Impl;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class DaoTransactionAction implements Function1 {
    // Selects which target method invoke() dispatches to.
    public final int type;
    public final String firstText;
    public final String secondText;
    public final Collection values;

    public DaoTransactionAction(String str, String str2, Collection collection, int i) {
        this.type = i;
        this.firstText = str;
        this.secondText = str2;
        this.values = collection;
    }

    @Override
    public final Object invoke(Object sQLiteConnection) {
        // Values 0 to 2 call the group DAO's execute, query and load batch methods, and any other
        // value calls the query batch method of the second DAO. The argument must be an
        // SQLiteConnection, or the cast throws.
        switch (this.type) {
            case 0:
                return GroupDao_Impl.executeKeyedBatch(this.firstText, this.secondText, this.values, (SQLiteConnection) sQLiteConnection);
            case 1:
                return GroupDao_Impl.queryKeyedBatch(this.firstText, this.secondText, this.values, (SQLiteConnection) sQLiteConnection);
            case 2:
                return GroupDao_Impl.loadKeyedBatch(this.firstText, this.secondText, this.values, (SQLiteConnection) sQLiteConnection);
            default:
                return BellenorDao_Impl.queryKeyedBatch(this.firstText, this.secondText, this.values, (SQLiteConnection) sQLiteConnection);
        }
    }
}
