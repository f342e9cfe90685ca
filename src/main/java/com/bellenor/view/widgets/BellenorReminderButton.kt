package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.bellenor.R
import com.bellenor.utils.DatetimeFormatter

class BellenorReminderButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CheckableButton(context, attrs, defStyleAttr) {

    /**
     * Counts the people a reminder would reach. It is zero unless the viewer owns an invited bellenor
     * that is not expired, not past its deadline and not deleted. Unanswered members count only
     * when not registered; unanswered hosts are always added.
     */
    private fun Bellenor.getUnansweredCountForReminder(): Int {
        var totalUnanswered = 0
        if (isOwner() && isInvited() && !isExpired && !isDeadlinePassed() && !isDeleted) {
            if (!isRegistered) {
                totalUnanswered = totalUnansweredCount
            }
            // hosts that have not answered yet are reminded as well
            val noHost = hosts.count { host -> BellenorHostAnswerType.UNANSWERED == host.answerType }
            totalUnanswered += noHost
        }
        return totalUnanswered
    }

    /**
     * Returns false, leaving the button and note untouched, when there is no bellenor or nobody to
     * remind. Returns true once the texts are set.
     */
    fun bind(bellenor: Bellenor?, noteView: TextView): Boolean {
        if (bellenor == null || bellenor.getUnansweredCountForReminder() <= 0) {
            return false
        }
        // With an automatic reminder, the note shows when it will be sent. Without one, the note
        // is hidden.
        if (bellenor.autoReminderTime != null) {
            val reminderEnabledText = resources.getString(R.string.bellenor_automatic_reminder_enabled)
            uncheckedText = reminderEnabledText
            noteView.text = resources.getString(R.string.bellenor_automatic_reminder_send_time,
                    DatetimeFormatter.getDefault().formatDefault(bellenor.autoReminderTime!!.toEpochMilliseconds()))
            noteView.visibility = VISIBLE
        } else {
            val sendReminderText = resources.getString(R.string.bellenor_send_reminder)
            uncheckedText = sendReminderText
            noteView.visibility = GONE
        }

        return true
    }
}
