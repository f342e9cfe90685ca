/*
 * Describes the tabs of a recipients view, each giving a string resource for its title and a
 * drawable for its icon. Response tabs choose both from the response type, and for confirmed,
 * unanswered and declined they switch to availability wording when bellenor.isAvailability()
 * returns true.
 */
package com.bellenor.compose.screens

import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.bellenor.R

/**
 * Sealed, so a when over tabs can be exhaustive without an else branch.
 */
internal sealed interface RecipientsTab {
    /**
     * Takes the bellenor because some titles depend on whether it is an availability request.
     */
    fun titleResId(bellenor: Bellenor): Int

    /**
     * Unlike the title, the icon takes no bellenor, so it never varies with the availability flag.
     */
    fun iconResId(): Int

    /**
     * Uses the same generic account icon that Response falls back to for a null type.
     */
    data object Registration : RecipientsTab {
        override fun titleResId(bellenor: Bellenor): Int = R.string.general_invited
        override fun iconResId(): Int = R.drawable.outline_account_circle_black_24
    }

    /**
     * A null type is allowed; it and any type not listed fall to the else branches, giving the
     * event_all title and the generic icon.
     */
    data class Response(val type: BellenorResponseType?) : RecipientsTab {
        override fun titleResId(bellenor: Bellenor): Int =
            when (type) {
                BellenorResponseType.ACCEPTED_CONFIRMED -> {
                    // The == true check picks availability wording only for a true result;
                    // anything else, including null, gives event wording, e.g. ACCEPTED_CONFIRMED
                    // with a false result yields event_attending.
                    if (bellenor.isAvailability() == true) {
                        R.string.ar_available
                    } else {
                        R.string.event_attending
                    }
                }
                // The waiting list title is the same whether or not the bellenor is an
                // availability request.
                BellenorResponseType.ACCEPTED_WAITING -> R.string.event_waiting_list

                BellenorResponseType.UNANSWERED -> {
                    if (bellenor.isAvailability() == true) {
                        R.string.bellenor_title_unanswered
                    } else {
                        R.string.event_not_answered
                    }
                }

                BellenorResponseType.DECLINED -> {
                    if (bellenor.isAvailability() == true) {
                        R.string.ar_unavailable
                    } else {
                        R.string.event_declined
                    }
                }
                else -> R.string.event_all
            }

        /**
         * Icons follow the type alone; ACCEPTED_CONFIRMED and DECLINED share their icons with
         * Attendance(true) and Attendance(false).
         */
        override fun iconResId(): Int = when(type) {
            BellenorResponseType.ACCEPTED_CONFIRMED -> R.drawable.ic_check_circle_outline_black_24 // Check icon
            BellenorResponseType.ACCEPTED_WAITING -> R.drawable.ic_arrow_right_circle_outline_black_24 // Waiting icon
            BellenorResponseType.UNANSWERED -> R.drawable.ic_question_circle_outline_black_24 // Question icon
            BellenorResponseType.DECLINED -> R.drawable.ic_cross_circle_outline_black_24 // Cross icon
            else -> R.drawable.outline_account_circle_black_24 // Generic icon
        }
    }

    /**
     * Title and icon depend only on attended; the bellenor argument does not affect the result.
     */
    data class Attendance(val attended: Boolean) : RecipientsTab {
        override fun titleResId(bellenor: Bellenor): Int =
            if (attended) R.string.event_attended else R.string.event_not_attended

        override fun iconResId(): Int =
            if (attended) R.drawable.ic_check_circle_outline_black_24 else R.drawable.ic_cross_circle_outline_black_24
    }
}
