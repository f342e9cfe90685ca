/*
 * Defers sixteen computations over one list behind Kotlin's Function0. The list captured at
 * construction and an index choose which static method receives the list when invoke runs. The
 * constructor keeps the given reference without copying, so changes made to that list before
 * invoke are seen by the target.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;

import com.otaliastudios.transcoder.internal.thumbnails.DefaultThumbnailsEngine;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.sdk.data.network.logging.RequestBodyLogKt;
import com.bellenor.sdk.data.paging.PastCampaignsRemoteMediator;
import com.bellenor.sdk.data.repository.GroupRepositoryImpl;
import com.bellenor.sdk.data.service.CalendarSyncServiceImpl;
import com.bellenor.sdk.domain.push.PushManager;
import com.bellenor.sdk.platform.SystemCalendarGatewayImpl;
import com.bellenor.view.widgets.FloatingWidgetLayout;

import io.ktor.http.Url;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SerializersCacheKt;

public final class ListCallable implements Function0 {
    public final int $CurrentIndex;
    /**
     * Handed to the target as it is. Nothing in this class checks it for null or emptiness, so
     * those cases are left to each target.
     */
    public final List list;

    public ListCallable(List list, int i) {
        this.$CurrentIndex = i;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        int i$CurrentIndex = this.$CurrentIndex;
        List list = this.list;
        // Indices 0 to 14 each map to one target, and 15 or any other value reaches Url.f. For
        // example, index 5 calls GroupRepositoryImpl.describeGroupList(list) and returns its
        // result.
        switch (i$CurrentIndex) {
            case 0:
                return CalendarSyncServiceImpl.describeClearedCount$lambda$12$lambda$11(list);
            case 1:
                return CarouselPagerState.f(list);
            case 2:
                return CarouselState.b(list);
            case 3:
                return DefaultThumbnailsEngine.e(list);
            case 4:
                return FloatingWidgetLayout.describeSetItems$lambda$0(list);
            case 5:
                return GroupRepositoryImpl.describeGroupList(list);
            case 6:
                return PastCampaignsRemoteMediator.campaignsFetchedLogMessage$lambda$0(list);
            case 7:
                // Cases 7 and 8 hand the same kind of captured list to two different counters in
                // the same screen file, so swapping the indices swaps which count is produced.
                return PostRecipientsDetailScreenKt.pollRecipientsCount$lambda$40(list);
            case 8:
                return PostRecipientsDetailScreenKt.paymentRecipientsCount$lambda$41(list);
            case 9:
                return PushManager.describeNotLoggedInBatchDrop$lambda$6(list);
            case 10:
                return RequestBodyLogKt.describeFiles$lambda$1(list);
            case 11:
                return SerializersCacheKt.c(list);
            case 12:
                return SerializersCacheKt.f(list);
            case 13:
                return BellenorRecipientsDetailScreenKt.countRecipients$lambda$23(list);
            case 14:
                return SystemCalendarGatewayImpl.describeClearedEvents$lambda$29(list);
            default:
                return Url.f(list);
        }
    }
}
