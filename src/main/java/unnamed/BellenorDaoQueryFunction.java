/*
 * Adapts a BellenorDao_Impl lookup to a Kotlin Function1, so a caller that only has a
 * SQLiteConnection can run a query chosen in advance. The key, dao and kind are fixed at
 * construction. invoke casts its argument to SQLiteConnection and passes key, dao and connection,
 * in that order, to the static method that kind selects, then returns that method's result
 * unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.BellenorDao_Impl;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of eleven BellenorDao_Impl queries on the SQLiteConnection given to invoke. All of them
 * are keyed by the same stored string.
 */
public final class BellenorDaoQueryFunction implements Function1 {
    public final String key;
    public final BellenorDao_Impl dao;
    /**
     * Selects the query: 0 to 9 each pick their own method, and every other value, negative or
     * above 9, falls through to observeSpotlightPlayers2.
     */
    public final int kind;

    public BellenorDaoQueryFunction(String str, BellenorDao_Impl bellenorDao_Impl, int i) {
        this.kind = i;
        this.key = str;
        this.dao = bellenorDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        BellenorDao_Impl bellenorDao_Impl = this.dao;
        String str = this.key;
        // The cast throws ClassCastException if invoke receives anything other than a
        // SQLiteConnection, while a null argument passes the cast and reaches the query as null.
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return BellenorDao_Impl.queryBellenorBehalfOfs(str, bellenorDao_Impl, sQLiteConnection);
            case 1:
                return BellenorDao_Impl.observeArChildEvents2(str, bellenorDao_Impl, sQLiteConnection);
            case 2:
                return BellenorDao_Impl.getBellenorById2(str, bellenorDao_Impl, sQLiteConnection);
            case 3:
                return BellenorDao_Impl.getBellenorRespondents2(str, bellenorDao_Impl, sQLiteConnection);
            case 4:
                return BellenorDao_Impl.getBellenorComment2(str, bellenorDao_Impl, sQLiteConnection);
            case 5:
                return BellenorDao_Impl.getBellenorTasksStatement(str, bellenorDao_Impl, sQLiteConnection);
            case 6:
                return BellenorDao_Impl.getBellenorHosts2(str, bellenorDao_Impl, sQLiteConnection);
            case 7:
                return BellenorDao_Impl.getBellenorOverview2(str, bellenorDao_Impl, sQLiteConnection);
            case 8:
                return BellenorDao_Impl.getBellenorTaskRespondents2(str, bellenorDao_Impl, sQLiteConnection);
            case 9:
                return BellenorDao_Impl.getBellenorComments2(str, bellenorDao_Impl, sQLiteConnection);
            // Catch-all branch, so kind 10 and kind -1 both end up here.
            default:
                return BellenorDao_Impl.observeSpotlightPlayers2(str, bellenorDao_Impl, sQLiteConnection);
        }
    }
}
