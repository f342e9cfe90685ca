/*
 * Lets one class stand in for nine paging queries on posts. Each instance holds a prepared
 * RoomRawQuery, the PostDao_Impl it belongs to and a case number, and invoke runs the matching
 * queryPage against the SQLiteConnection it receives, returning the result as is. Cases 0 to 3 are
 * the payment queries in due or sent order, ascending or descending. Cases 4 and 5 are the plain
 * and poll queries, and 6 to 8 are the unengaged payment, plain and poll ones.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.PostDao_Impl;
import com.bellenor.sdk.PostDao_Impl$getPaymentPagingSourceDueAsc$1;
import com.bellenor.sdk.PostDao_Impl$getPaymentPagingSourceDueDesc$1;
import com.bellenor.sdk.PostDao_Impl$getPaymentPagingSourceSentAsc$1;
import com.bellenor.sdk.PostDao_Impl$getPaymentPagingSourceSentDesc$1;
import com.bellenor.sdk.PostDao_Impl$getPlainPagingSource$1;
import com.bellenor.sdk.PostDao_Impl$getPollPagingSource$1;
import com.bellenor.sdk.PostDao_Impl$getUnengagedPaymentPagingSource$1;
import com.bellenor.sdk.PostDao_Impl$getUnengagedPlainPagingSource$1;
import com.bellenor.sdk.PostDao_Impl$getUnengagedPollPagingSource$1;

import kotlin.jvm.functions.Function1;

public final class PostPagingSourceFactory implements Function1 {
    // Selects which paging source query is run.
    public final int $id;
    /**
     * Passed unchanged to every queryPage call, so every invoke on one instance uses the same
     * query object.
     */
    public final RoomRawQuery $roomQuery;
    public final PostDao_Impl $dao;

    /**
     * The id argument comes last here but is stored first. Any value outside 0 to 7 runs the
     * unengaged poll query, so a mistaken id does not fail; it quietly selects that case.
     */
    public PostPagingSourceFactory(RoomRawQuery roomRawQuery, PostDao_Impl postDao_Impl, int id) {
        this.$id = id;
        this.$roomQuery = roomRawQuery;
        this.$dao = postDao_Impl;
    }

    /**
     * The argument must be a SQLiteConnection; any other type throws ClassCastException before the
     * query runs.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return PostDao_Impl$getPaymentPagingSourceDueAsc$1.queryPage(this.$roomQuery, this.$dao, (SQLiteConnection) obj);
            case 1:
                return PostDao_Impl$getPaymentPagingSourceDueDesc$1.queryPage(this.$roomQuery, this.$dao, (SQLiteConnection) obj);
            case 2:
                return PostDao_Impl$getPaymentPagingSourceSentAsc$1.queryPage(this.$roomQuery, this.$dao, (SQLiteConnection) obj);
            case 3:
                return PostDao_Impl$getPaymentPagingSourceSentDesc$1.queryPage(this.$roomQuery, this.$dao, (SQLiteConnection) obj);
            case 4:
                return PostDao_Impl$getPlainPagingSource$1.queryPage(this.$roomQuery, this.$dao, (SQLiteConnection) obj);
            case 5:
                return PostDao_Impl$getPollPagingSource$1.queryPage(this.$roomQuery, this.$dao, (SQLiteConnection) obj);
            case 6:
                return PostDao_Impl$getUnengagedPaymentPagingSource$1.queryPage(this.$roomQuery, this.$dao, (SQLiteConnection) obj);
            case 7:
                return PostDao_Impl$getUnengagedPlainPagingSource$1.queryPage(this.$roomQuery, this.$dao, (SQLiteConnection) obj);
            default:
                return PostDao_Impl$getUnengagedPollPagingSource$1.queryPage(this.$roomQuery, this.$dao, (SQLiteConnection) obj);
        }
    }
}
