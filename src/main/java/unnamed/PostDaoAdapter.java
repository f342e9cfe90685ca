/*
 * Pairs a post DAO with a PostTypeFilter, and when invoked with an SQLiteConnection, runs one of
 * three filtered DAO calls on it. Mode 0 calls runGetSyncPositions, mode 1 calls
 * runDeleteUnengagedListEntries and any other mode calls runGetUnengagedSyncPosition. The filter
 * is fixed at construction, and the connection arrives with each call.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.PostDao_Impl;
import com.bellenor.sdk.domain.model.post.PostTypeFilter;

import kotlin.jvm.functions.Function1;

public final class PostDaoAdapter implements Function1 {
    public final int mode;
    public final PostTypeFilter typeFilter;
    public final PostDao_Impl postDao;

    public PostDaoAdapter(PostDao_Impl postDao_Impl, PostTypeFilter postTypeFilter, int n) {
        this.mode = n;
        this.postDao = postDao_Impl;
        this.typeFilter = postTypeFilter;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                return PostDao_Impl.runGetSyncPositions(this.postDao, this.typeFilter, (SQLiteConnection)object);
            }
            case 1: {
                return PostDao_Impl.runDeleteUnengagedListEntries(this.postDao, this.typeFilter, (SQLiteConnection)object);
            }
            default: {
                return PostDao_Impl.runGetUnengagedSyncPosition(this.postDao, this.typeFilter, (SQLiteConnection)object);
            }
        }
    }
}
