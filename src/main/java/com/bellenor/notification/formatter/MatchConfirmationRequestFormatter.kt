/*
 * Builds match confirmation notification text from three alert arguments, using either a declined
 * or a confirmed message.
 */
package com.bellenor.notification.formatter

import com.bellenor.bellenor.R
import com.bellenor.utils.DateUtils
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.appContext

class MatchConfirmationRequestFormatter(
    private val alertArgs: Array<String?>?,
    private val isDeclined: Boolean
) : NotificationArgFormatter {
    override fun format(): String {
        // Fewer than three arguments yields an empty string rather than an index error.
        if (alertArgs == null || alertArgs.size < 3) {
            return ""
        }
        // Argument 0 is a UTC date string; any parse or format exception also yields an empty
        // string.
        val localDateTime = try {
            val dateStr =
                DateUtils.utcStringToUtcTimestamp(alertArgs[0] ?: "")

            DatetimeFormatter.getDefault()
                .formatMonthDay(dateStr, false, false, false)
        } catch (e: Exception) {
            // Bad date format
            return ""
        }
        val messageResId = if (isDeclined)
            R.string.declined_match_confirmation_request
        else
            R.string.confirmed_match_confirmation_request

        // Arguments 1 and 2 go on either side of the formatted month-day, and nulls become empty
        // strings.
        return appContext().getString(
            messageResId,
            alertArgs[1] ?: "",
            localDateTime,
            alertArgs[2] ?: ""
        )
    }
}
