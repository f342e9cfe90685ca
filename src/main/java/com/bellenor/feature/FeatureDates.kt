package com.bellenor.feature

import java.util.Calendar

/**
 * The dates until which new features are promoted (a "new" label), in epoch milliseconds.
 */
object FeatureDates {

    /**
     * The lineup's "new" label shows before September 1, 2024.
     */
    val lineupPromotionDeadline: Long by lazy(::computeLineupPromotionDeadline)

    /**
     * The match confirmation's "new" label (no opposing coach added yet) shows before this time.
     */
    val matchOppositionCoachPromotionDeadline: Long by lazy(::computeMatchOppositionCoachPromotionDeadline)

    @JvmStatic
    fun computeLineupPromotionDeadline(): Long = startOfDay(2024, Calendar.SEPTEMBER, 1)

    @JvmStatic
    fun computeMatchOppositionCoachPromotionDeadline(): Long = startOfDay(2024, Calendar.SEPTEMBER, 1)

    private fun startOfDay(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance().apply {
            clear()
            set(year, month, day)
        }.timeInMillis
}
