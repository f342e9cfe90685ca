/*
 * Captures three nullable counts and a selector as a Function1 that maps the current BadgeCounts
 * to an updated BadgeCounts. It does this through one of three UpdateBadgeCountsUseCase companion
 * transforms: payments for selector 0, polls for 1, and posts for any other value.
 */
package unnamed;

import com.bellenor.sdk.domain.model.BadgeCounts;
import com.bellenor.sdk.domain.usecase.badge.UpdateBadgeCountsUseCase;

import kotlin.jvm.functions.Function1;

public final class BadgeCountsFunction implements Function1 {
    public final int selector;
    public final Integer thirdCount;
    public final Integer secondCount;
    public final Integer firstCount;

    /**
     * The parameters arrive as first, second, third and then selector, while the fields are
     * declared in reverse order. Whatever the selector, all three counts reach the transform in
     * first, second, third order, followed by the BadgeCounts argument.
     */
    public BadgeCountsFunction(Integer firstCount, Integer secondCount, Integer thirdCount, int selector) {
        this.selector = selector;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.thirdCount = thirdCount;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BadgeCounts updatePaymentsTransform;
        BadgeCounts updatePollsTransform;
        BadgeCounts updatePostsTransform;
        int selector = this.selector;
        Integer third = this.thirdCount;
        Integer second = this.secondCount;
        Integer first = this.firstCount;
        // The argument must be a BadgeCounts, or the cast throws ClassCastException before any
        // transform runs.
        BadgeCounts it = (BadgeCounts) obj;
        switch (selector) {
            case 0:
                updatePaymentsTransform = UpdateBadgeCountsUseCase.Companion.updatePaymentsTransform(first, second, third, it);
                return updatePaymentsTransform;
            case 1:
                updatePollsTransform = UpdateBadgeCountsUseCase.Companion.updatePollsTransform(first, second, third, it);
                return updatePollsTransform;
            default:
                updatePostsTransform = UpdateBadgeCountsUseCase.Companion.updatePostsTransform(first, second, third, it);
                return updatePostsTransform;
        }
    }
}
