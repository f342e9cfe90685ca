/*
 * Binds one int at construction and, when called with a single argument, passes that int plus the
 * argument to one of twenty-three functions chosen by a selector. The bound int always goes first.
 * The argument is cast to the type the chosen function takes, so callers must pair each selector
 * with a matching input. Whatever the chosen function returns is handed back as the result.
 */
package unnamed;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResultKt;
import androidx.compose.material3.DatePickerKt;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;

import com.bellenor.sdk.GroupDao_Impl;
import com.bellenor.sdk.PostDao_Impl;
import com.bellenor.sdk.ProfileDao_Impl;
import com.bellenor.sdk.SearchedLocationDao_Impl;
import com.bellenor.sdk.SeriesDao_Impl;
import com.bellenor.sdk.BellenorDao_Impl;
import com.bellenor.sdk.data.repository.ActivityRepositoryImpl;
import com.bellenor.sdk.domain.model.BadgeCounts;
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase;
import com.stripe.android.financialconnections.features.common.LoadingContentKt;

import io.intercom.android.sdk.ui.common.TransitionsKt;
import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;

import kotlin.jvm.functions.Function1;

public final class BoundDispatchFunction1 implements Function1 {
    public final int selector;
    /**
     * The same int goes to every branch. What it means is set by the target function, not by this
     * class.
     */
    public final int boundValue;

    public BoundDispatchFunction1(int boundValue, int selector) {
        this.selector = selector;
        this.boundValue = boundValue;
    }

    @Override
    public final Object invoke(Object input) {
        int selector = this.selector;
        int boundValue = this.boundValue;
        // Selectors 0 to 21 map to explicit cases. 22 and any value outside 0..21, such as -1 or
        // 99, reach the WebSocketDeflateExtension.Config default with a Frame input.
        switch (selector) {
            // Cases 0 to 2 and 21 all take a BadgeCounts input. Any other input type throws
            // ClassCastException at the cast.
            case 0:
                return ActivityRepositoryImpl.withBadgeCount(boundValue, (BadgeCounts) input);
            case 1:
                return ActivityRepositoryImpl.withInitialBadgeCount(boundValue, (BadgeCounts) input);
            case 2:
                return ActivityRepositoryImpl.withNewerBadgeCount(boundValue, (BadgeCounts) input);
            // Cases 3 to 5 expect a SupportSQLiteDatabase, while cases 8 and 15 to 19 expect an
            // SQLiteConnection. For example, selector 8 given a SupportSQLiteDatabase fails at the
            // cast before any query method is reached.
            case 3:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h(boundValue, (SupportSQLiteDatabase) input);
            case 4:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.j(boundValue, (SupportSQLiteDatabase) input);
            case 5:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k(boundValue, (SupportSQLiteDatabase) input);
            // Cases 6, 7, 13, 14 and 20 cast the input to Integer. A null input passes that cast
            // and reaches the target as null.
            case 6:
                return DatePickerKt.q(boundValue, (Integer) input);
            case 7:
                return DatePickerKt.u(boundValue, (Integer) input);
            case 8:
                return GroupDao_Impl.queryDirtyGroupIdsWithLimit(boundValue, (SQLiteConnection) input);
            // Cases 9 to 11 share the ImageRequest input type but call b, a and c in that order,
            // so the selector order does not follow the letter order.
            case 9:
                return ImageRequests_androidKt.b(boundValue, (ImageRequest) input);
            case 10:
                return ImageRequests_androidKt.a(boundValue, (ImageRequest) input);
            case 11:
                return ImageRequests_androidKt.c(boundValue, (ImageRequest) input);
            case 12:
                return LazyStaggeredGridMeasureResultKt.a(boundValue, (LazyStaggeredGridItemInfo) input);
            case 13:
                return LoadingContentKt.d(boundValue, (Integer) input);
            case 14:
                return LoadingContentKt.l(boundValue, (Integer) input);
            case 15:
                return PostDao_Impl.getDirtyPostIdsLimited(boundValue, (SQLiteConnection) input);
            case 16:
                return ProfileDao_Impl.queryDirtyProfileIdsLimit(boundValue, (SQLiteConnection) input);
            case 17:
                return SearchedLocationDao_Impl.getAllStatement(boundValue, (SQLiteConnection) input);
            case 18:
                return SeriesDao_Impl.getDirtySeriesIdsSql(boundValue, (SQLiteConnection) input);
            case 19:
                return BellenorDao_Impl.getDirtyBellenorIds2(boundValue, (SQLiteConnection) input);
            case 20:
                return TransitionsKt.a(boundValue, (Integer) input);
            case 21:
                return ((UpdateBadgeCountsUseCase.Companion) null).updateActivitiesTransform(boundValue, (BadgeCounts) input);
            default:
                return WebSocketDeflateExtension.Config.b(boundValue, (Frame) input);
        }
    }
}
