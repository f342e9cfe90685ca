/*
 * Adapts a Room raw query and its DAO into a one-argument function that receives an
 * SQLiteConnection, with the constructor choosing which of two paging-source helpers will run it.
 * The mode field is the only switch: 0 selects the helper in
 * CampaignDao_Impl$getPastPagingSource$1, and every other value selects the one in
 * CampaignDao_Impl$getPastPagingSourceByGroupId$1.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.CampaignDao_Impl;
import com.bellenor.sdk.CampaignDao_Impl$getPastPagingSource$1;
import com.bellenor.sdk.CampaignDao_Impl$getPastPagingSourceByGroupId$1;

import kotlin.jvm.functions.Function1;

public final class CampaignPagingSourceQuery implements Function1 {
    public final int mode;
    public final RoomRawQuery query;
    public final CampaignDao_Impl dao;

    public CampaignPagingSourceQuery(RoomRawQuery query, CampaignDao_Impl dao, int mode) {
        this.mode = mode;
        this.query = query;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0:
                CampaignDao_Impl dao = this.dao;
                // The argument must be an SQLiteConnection, since any other type throws
                // ClassCastException before the query runs.
                SQLiteConnection connection = (SQLiteConnection) p1;
                return CampaignDao_Impl$getPastPagingSource$1.b(query, dao, connection);
            default:
                CampaignDao_Impl groupDao = this.dao;
                SQLiteConnection groupConnection = (SQLiteConnection) p1;
                return CampaignDao_Impl$getPastPagingSourceByGroupId$1.b(query, groupDao, groupConnection);
        }
    }
}
