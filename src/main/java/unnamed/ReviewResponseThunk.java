/*
 * Ties a ReviewEventResponseMemberActivity to one of four static methods on that class, chosen by
 * kind. Each invoke runs that method again and returns its result.
 */
package unnamed;

import com.bellenor.view.activities.ReviewEventResponseMemberActivity;

import kotlin.jvm.functions.Function0;

public final class ReviewResponseThunk implements Function0 {

    public final int kind;

    public final ReviewEventResponseMemberActivity activity;

    public ReviewResponseThunk(ReviewEventResponseMemberActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ReviewEventResponseMemberActivity activity = this.activity;
        // Kinds 0, 1 and 2 call the attend, waiting and unanswered methods; 3 and any other value
        // fall through to the declined one.
        switch (kind) {
            case 0:
                return ReviewEventResponseMemberActivity.lazyReviewAttendGids$lambda$10(activity);
            case 1:
                return ReviewEventResponseMemberActivity.lazyReviewWaitingGids$lambda$14(activity);
            case 2:
                return ReviewEventResponseMemberActivity.lazyReviewUnansweredGids$lambda$18(activity);
            default:
                return ReviewEventResponseMemberActivity.lazyReviewDeclinedGids$lambda$22(activity);
        }
    }
}
