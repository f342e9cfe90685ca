/*
 * One Comparator class serving 23 orderings, chosen by the kind given at construction. Each
 * compare call casts both operands to the type that ordering expects and delegates to a static
 * comparison on the owning class, so a comparator must only be given elements of that type. Kinds
 * 2 and 20 compare by natural order directly; kinds 0 to 21 are listed one by one and every other
 * value, 22 included, falls to the stack trace comparison at the end. The only state is the final
 * kind, which every compare call reads.
 */
package unnamed;

import android.util.Pair;

import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItemKt;
import androidx.compose.foundation.lazy.layout.PriorityTask;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics;
import androidx.constraintlayout.core.utils.GridCore;
import androidx.media3.common.Format;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.exoplayer.dash.BaseUrlExclusionList;
import androidx.media3.exoplayer.dash.manifest.BaseUrl;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.domain.model.post.PollPost;
import com.bellenor.sdk.domain.model.bellenor.BellenorHost;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskRespondent;
import com.bellenor.sdk.ui.model.UiMatchPoll;
import com.bellenor.sdk.ui.model.UiPlainPostItem;
import com.bellenor.utils.DateUtils;
import com.bellenor.view.activities.MatchPollsActivity;
import com.bellenor.view.activities.MessageTaskInviteesFlow2Activity;
import com.bellenor.view.activities.BellenorHostsActivity;
import com.bellenor.view.activities.TestAdapterActivity;
import com.bellenor.view.fragments.HomeFailedPlainPostsFragment;
import com.bellenor.vm.MatchPollsViewModel;
import com.bellenor.vm.OwnedClubViewModel;
import com.bellenor.vm.OwnedMembership;
import com.bellenor.vm.OwnedMembershipsViewModel;
import com.stripe.android.core.networking.AnalyticsRequestV2;

import io.sentry.android.core.anr.AggregatedStackTrace;
import io.sentry.android.core.anr.AnrCulpritIdentifier;

import java.util.Comparator;

public final class SwitchingComparator2 implements Comparator {

    /**
     * Fixed for the comparator's lifetime; compare switches on it on every call.
     */
    public final int kind;

    public SwitchingComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0: {
                // Operands are passed uncast, so objects of any type reach AnalyticsRequestV2.e.
                return AnalyticsRequestV2.e(left, right);
            }
            case 1: {
                return AndroidPrefetchScheduler.a((PriorityTask) left, (PriorityTask) right);
            }
            case 2: {
                // Natural ordering: both operands must implement Comparable and be mutually
                // comparable, e.g. "a" against "b" gives a negative result.
                return ((Comparable) left).compareTo((Comparable) right);
            }
            case 3: {
                return BaseTrackSelection.a((Format) left, (Format) right);
            }
            case 4: {
                return BaseUrlExclusionList.a((BaseUrl) left, (BaseUrl) right);
            }
            case 5: {
                // Takes android.util.Pair operands, unlike case 9, which casts to kotlin.Pair.
                return DateUtils.compareDateFormatPairs((Pair) left, (Pair) right);
            }
            case 6: {
                return DefaultTrackSelector.e((Integer) left, (Integer) right);
            }
            case 7: {
                return GridCore.a((String) left, (String) right);
            }
            case 8: {
                // Delegates to a static method on a nested adapter class, so no adapter instance
                // is needed to sort.
                return HomeFailedPlainPostsFragment.FailedPostAdapter.compareByTimestamp((UiPlainPostItem) left, (UiPlainPostItem) right);
            }
            case 9: {
                return LayoutIntrinsics.a((kotlin.Pair) left, (kotlin.Pair) right);
            }
            case 10: {
                return LayoutNode.a((LayoutNode) left, (LayoutNode) right);
            }
            case 11: {
                return LazyLayoutMeasuredItemKt.a((LazyLayoutMeasuredItem) left, (LazyLayoutMeasuredItem) right);
            }
            case 12: {
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) left, (CacheSpan) right);
            }
            case 13: {
                // Also a static method on a nested adapter, so sorting needs no adapter instance.
                return MatchPollsActivity.PlayerSpotlightAdapter.compareByExpiryAndTime((UiMatchPoll) left, (UiMatchPoll) right);
            }
            case 14: {
                return MatchPollsViewModel.comparePollPosts((PollPost) left, (PollPost) right);
            }
            case 15: {
                return MessageTaskInviteesFlow2Activity.compareRespondentsByMember((BellenorTaskRespondent) left, (BellenorTaskRespondent) right);
            }
            case 16: {
                // Compares the entity Membership, whereas case 17 compares OwnedMembership values
                // from the view model.
                return OwnedClubViewModel.compareMemberships((Membership) left, (Membership) right);
            }
            case 17: {
                return OwnedMembershipsViewModel.compareOwnedMemberships((OwnedMembership) left, (OwnedMembership) right);
            }
            case 18: {
                return SlowMotionData.Segment.a((SlowMotionData.Segment) left, (SlowMotionData.Segment) right);
            }
            case 19: {
                return BellenorHostsActivity.compareHosts((BellenorHost) left, (BellenorHost) right);
            }
            case 20: {
                // Double.compareTo puts NaN above every other value and -0.0 below 0.0, so
                // comparing 0.0 with -0.0 returns 1.
                return ((Double) left).compareTo((Double) right);
            }
            case 21: {
                return TestAdapterActivity.compareById((Profile) left, (Profile) right);
            }
        }
        // Reached by any kind outside 0 to 21, comparing the operands as aggregated stack traces.
        return AnrCulpritIdentifier.a((AggregatedStackTrace) left, (AggregatedStackTrace) right);
    }
}
