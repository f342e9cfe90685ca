package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.LineupDao_Impl;

import kotlin.jvm.functions.Function1;

/**
 * Query body run on a SQLiteConnection supplied by the caller. Key is a lineup id for kind 0, a
 * bellenor id for kind 1, and a formation id for any other kind.
 */
public final class LineupDaoFunction implements Function1 {
    public final int kind;
    public final String key;
    public final LineupDao_Impl dao;

    public LineupDaoFunction(String key, LineupDao_Impl dao, int kind) {
        this.kind = kind;
        this.key = key;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.kind) {
            case 0:
                return LineupDao_Impl.runQueryLineupById(this.key, this.dao, (SQLiteConnection) connection);
            case 1:
                return LineupDao_Impl.runQueryLineupByBellenorId(this.key, this.dao, (SQLiteConnection) connection);
            default:
                return LineupDao_Impl.runQueryFormationById(this.key, this.dao, (SQLiteConnection) connection);
        }
    }
}
