/*
 * Packages a Collection of ids and a query string so that a DAO query over them can run later,
 * once a SQLiteConnection is available. invoke() takes the connection as its only argument. It
 * passes the string, the ids and the connection, in that order, to a group select, a group delete,
 * a profile select or the remaining select, chosen by classId. It returns whatever that call
 * returns.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.GroupDao_Impl;
import com.bellenor.sdk.ProfileDao_Impl;
import com.bellenor.sdk.BellenorDao_Impl;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class DaoQueryFunction implements Function1 {
    // Selects which DAO query invoke() runs
    public final int classId;
    public final Collection ids;
    public final String selectSingleClause;

    @Override
    public final Object invoke(Object p) {
        int i = this.classId;
        Collection collection = this.ids;
        String str = this.selectSingleClause;
        // The argument must be a SQLiteConnection or null; anything else throws ClassCastException
        // before any query runs.
        SQLiteConnection connection = (SQLiteConnection)p;
        switch (i) {
            case 0:
                return GroupDao_Impl.selectGroupsByIds(str, collection, connection);
            case 1:
                return GroupDao_Impl.deleteGroupsByIds(str, collection, connection);
            case 2:
                return ProfileDao_Impl.selectProfilesByIds(str, collection, connection);
        }
        // Any classId other than 0, 1 or 2 runs the bellenor select, including negative values.
        return BellenorDao_Impl.selectSpondsByIds(str, collection, connection);
    }

    public DaoQueryFunction(int classId, String selectSingleClause, Collection ids) {
        this.classId = classId;
        this.selectSingleClause = selectSingleClause;
        this.ids = ids;
    }
}
