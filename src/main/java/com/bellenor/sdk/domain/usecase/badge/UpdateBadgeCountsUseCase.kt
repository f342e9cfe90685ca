/*
 * Builds single-step edits to the badge counts and runs them through the badge repository. Each
 * instance holds a function that maps the current counts to new ones, and execute passes that
 * function to the repository. The companion factories create instances that increment, decrement
 * or overwrite one counter. Decrements and overwrites clamp at zero, while increments do not.
 */
package com.bellenor.sdk.domain.usecase.badge

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.BadgeCounts
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject
import kotlin.math.max

class UpdateBadgeCountsUseCase(
    private val transform: (BadgeCounts) -> BadgeCounts,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily from SdkKoin on first access, which happens inside execute, so construction
     * does not touch the container.
     */
    private val badgeRepository: BadgeRepository by SdkKoin.inject()

    override suspend fun execute() {
        badgeRepository.updateBadgeCounts(transform)
    }

    companion object {
        /**
         * JvmStatic lets Java callers use these factories as static methods. A payments count of 0
         * stays 0, because max(0, -1) gives 0.
         */
        @JvmStatic
        fun decreasePaymentsCount(): UpdateBadgeCountsUseCase = UpdateBadgeCountsUseCase { counts ->
            counts.copy(
                payments = max(0, counts.payments - 1),
            )
        }

        @JvmStatic
        fun decreasePollsCount(): UpdateBadgeCountsUseCase = UpdateBadgeCountsUseCase { counts ->
            counts.copy(
                polls = max(0, counts.polls - 1),
            )
        }

        /**
         * Adds one with no upper bound, unlike the decrement above.
         */
        @JvmStatic
        fun increasePaymentsCount(): UpdateBadgeCountsUseCase = UpdateBadgeCountsUseCase { counts ->
            counts.copy(
                payments = counts.payments + 1,
            )
        }

        @JvmStatic
        fun increasePollsCount(): UpdateBadgeCountsUseCase = UpdateBadgeCountsUseCase { counts ->
            counts.copy(
                polls = counts.polls + 1,
            )
        }

        @JvmStatic
        fun increasePostsCount(): UpdateBadgeCountsUseCase = UpdateBadgeCountsUseCase { counts ->
            counts.copy(
                posts = counts.posts + 1,
            )
        }

        /**
         * Stores count as given, without the zero clamp that the nullable setters below apply.
         */
        @JvmStatic
        fun updateActivitiesCount(count: Int): UpdateBadgeCountsUseCase =
            UpdateBadgeCountsUseCase { counts ->
                counts.copy(
                    activities = count,
                )
            }

        /**
         * A null argument keeps the current value. For example, count = -2 with null subscriptions
         * stores payments = 0 and leaves subscriptions unchanged. Subscriptions and instalments
         * are copied without clamping.
         */
        @JvmStatic
        fun updatePaymentsCount(count: Int?, subscriptions: Int?, instalments: Int?): UpdateBadgeCountsUseCase =
            UpdateBadgeCountsUseCase { counts ->
                counts.copy(
                    subscriptions = subscriptions ?: counts.subscriptions,
                    instalments = instalments ?: counts.instalments,
                    payments = if (count != null) max(0, count) else counts.payments,
                )
            }

        /**
         * Same rules as updatePaymentsCount, applied to polls.
         */
        @JvmStatic
        fun updatePollsCount(count: Int?, subscriptions: Int?, instalments: Int?): UpdateBadgeCountsUseCase =
            UpdateBadgeCountsUseCase { counts ->
                counts.copy(
                    subscriptions = subscriptions ?: counts.subscriptions,
                    instalments = instalments ?: counts.instalments,
                    polls = if (count != null) max(0, count) else counts.polls,
                )
            }

        /**
         * Same rules as updatePaymentsCount, applied to posts.
         */
        @JvmStatic
        fun updatePostsCount(count: Int?, subscriptions: Int?, instalments: Int?): UpdateBadgeCountsUseCase =
            UpdateBadgeCountsUseCase { counts ->
                counts.copy(
                    subscriptions = subscriptions ?: counts.subscriptions,
                    instalments = instalments ?: counts.instalments,
                    posts = if (count != null) max(0, count) else counts.posts,
                )
            }
    }
}
