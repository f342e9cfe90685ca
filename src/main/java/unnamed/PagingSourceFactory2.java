/*
 * Runs one of four row queries of a Room DAO against a connection supplied at call time, bundling
 * the raw query and the DAO with the chosen query function. Variant 0 selects past rows, 1 selects
 * unanswered rows, 2 selects the first upcoming query, and any other value selects the second
 * upcoming query. Each call returns whatever that query function returns.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.BellenorDao_Impl;
import com.bellenor.sdk.BellenorDao_Impl$getPastPagingSource$1;
import com.bellenor.sdk.BellenorDao_Impl$getUnansweredPagingSource$1;
import com.bellenor.sdk.BellenorDao_Impl$getUpcomingPagingSource$1;
import com.bellenor.sdk.BellenorDao_Impl$getUpcomingPagingSource$2;

import kotlin.jvm.functions.Function1;

public final class PagingSourceFactory2 implements Function1 {
    public final RoomRawQuery query;
    public final BellenorDao_Impl dao;
    public final int variant;

    public PagingSourceFactory2(RoomRawQuery query, BellenorDao_Impl dao, int variant) {
        this.variant = variant;
        this.query = query;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object connectionObject) {
        // The connection arrives as Object and is cast to SQLiteConnection, so callers must pass
        // that type. The query and DAO stay fixed for each instance.
        switch (this.variant) {
            case 0:
                RoomRawQuery pastQuery = this.query;
                BellenorDao_Impl pastDao = this.dao;
                SQLiteConnection pastConnection = (SQLiteConnection) connectionObject;
                return BellenorDao_Impl$getPastPagingSource$1.queryPastRows(pastQuery, pastDao, pastConnection);
            case 1:
                RoomRawQuery unansweredQuery = this.query;
                BellenorDao_Impl unansweredDao = this.dao;
                SQLiteConnection unansweredConnection = (SQLiteConnection) connectionObject;
                return BellenorDao_Impl$getUnansweredPagingSource$1.queryUnansweredRows(unansweredQuery, unansweredDao, unansweredConnection);
            case 2:
                RoomRawQuery upcomingQuery = this.query;
                BellenorDao_Impl upcomingDao = this.dao;
                SQLiteConnection upcomingConnection = (SQLiteConnection) connectionObject;
                return BellenorDao_Impl$getUpcomingPagingSource$1.queryUpcomingRows(upcomingQuery, upcomingDao, upcomingConnection);
            // Both upcoming query classes are reachable from here: variant 2 picks the first one,
            // and any value other than 0, 1 or 2 picks this second one.
            default:
                RoomRawQuery otherUpcomingQuery = this.query;
                BellenorDao_Impl otherUpcomingDao = this.dao;
                SQLiteConnection otherUpcomingConnection = (SQLiteConnection) connectionObject;
                return BellenorDao_Impl$getUpcomingPagingSource$2.queryUpcomingRows(otherUpcomingQuery, otherUpcomingDao, otherUpcomingConnection);
        }
    }
}
