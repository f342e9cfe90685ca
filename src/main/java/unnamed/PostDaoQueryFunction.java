/*
 * Captures a post DAO, a type filter and three strings so a DAO operation can run later on a
 * SQLiteConnection passed to invoke(). kind picks between a filtered post query, a sync check and
 * a delete. All three take the same captured values in the same order, with the connection last.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.PostDao_Impl;
import com.bellenor.sdk.domain.model.post.PostTypeFilter;

import kotlin.jvm.functions.Function1;

public final class PostDaoQueryFunction implements Function1 {
    // Selects which DAO query invoke() runs.
    public final int kind;
    public final PostDao_Impl dao;
    public final PostTypeFilter filter;
    public final String arg1;
    public final String arg2;
    public final String arg3;

    /**
     * kind is the last parameter, and any value other than 0 or 1 selects the delete.
     */
    public PostDaoQueryFunction(PostDao_Impl postDao_Impl, PostTypeFilter postTypeFilter, String str, String str2, String str3, int i) {
        this.kind = i;
        this.dao = postDao_Impl;
        this.filter = postTypeFilter;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg3 = str3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PostDao_Impl.queryFilteredPosts(this.dao, this.filter, this.arg1, this.arg2, this.arg3, (SQLiteConnection) obj);
            case 1:
                return PostDao_Impl.runIsSyncUpToDate(this.dao, this.filter, this.arg1, this.arg2, this.arg3, (SQLiteConnection) obj);
            default:
                return PostDao_Impl.executeDeleteListEntries(this.dao, this.filter, this.arg1, this.arg2, this.arg3, (SQLiteConnection) obj);
        }
    }
}
