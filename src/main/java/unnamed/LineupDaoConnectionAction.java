/*
 * Wraps a lineup write as a Function1 that receives an open SQLiteConnection. Variant 0 runs an
 * update of the captured DbLineup array, and any other variant runs an upsert. The DAO and the
 * array are fixed at construction, and the connection arrives only when invoke is called.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.LineupDao_Impl;
import com.bellenor.sdk.data.database.model.DbLineup;

import kotlin.jvm.functions.Function1;

public final class LineupDaoConnectionAction implements Function1 {
    public final int variant;
    public final LineupDao_Impl dao;
    public final DbLineup[] lineups;

    /**
     * The array is kept as passed in, so later changes to its elements show up in the write.
     */
    public LineupDaoConnectionAction(LineupDao_Impl lineupDao_Impl, DbLineup[] dbLineupArr, int i) {
        this.variant = i;
        this.dao = lineupDao_Impl;
        this.lineups = dbLineupArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        DbLineup[] dbLineupArr = this.lineups;
        LineupDao_Impl lineupDao_Impl = this.dao;
        // The single argument must be the SQLiteConnection the write runs on.
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return LineupDao_Impl.runUpdateLineup(lineupDao_Impl, dbLineupArr, sQLiteConnection);
            default:
                return LineupDao_Impl.runUpsertLineup(lineupDao_Impl, dbLineupArr, sQLiteConnection);
        }
    }
}
