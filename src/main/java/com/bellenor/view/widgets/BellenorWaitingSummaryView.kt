/*
 * Shows how full a bellenor with a join limit is: a progress bar filled with the accepted count
 * out of maxJoin, a title and a note. onFinishInflate must run before setBellenor so the child
 * views are found. Any child that is missing stays null and is skipped. When the accepted count
 * reaches the limit, the title says full and the note shows either the viewer's place in the
 * waiting list or the total waiting count. Below the limit, the title shows the spots taken and
 * the note is hidden. A maxJoin of zero or less leaves every view unchanged.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.bellenor.R

class BellenorWaitingSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var sporcle: CircularProgressBar? = null
    private var titleView: TextView? = null
    private var noteView: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        sporcle = findViewById(R.id.sporcle)
        titleView = findViewById(R.id.waiting_status_title)
        noteView = findViewById(R.id.waiting_status_note)
    }

    /**
     * behalfResponse and waitingIndexDisabled only matter when the event is full and someone is
     * waiting.
     */
    fun setBellenor(bellenor: Bellenor, behalfResponse: BellenorRespondent?, waitingIndexDisabled: Boolean) {
        val maxJoin = bellenor.maxJoin
        if (maxJoin > 0) {
            val totalAccepted = bellenor.totalAcceptedCount
            val totalWaiting = bellenor.totalWaitingCount
            if (sporcle != null) {
                sporcle!!.max = maxJoin
            }
            if (sporcle != null) {
                sporcle!!.progress = totalAccepted
            }
            // For example, maxJoin 10 with 10 accepted counts as full; with 12 accepted it is full
            // as well.
            if (totalAccepted >= maxJoin) {
                if (titleView != null) {
                    titleView!!.setText(R.string.bellenor_event_is_full)
                }
                if (totalWaiting > 0) {
                    if (noteView != null) {
                        noteView!!.visibility = VISIBLE
                    }
                    // A value of -1 forces the branch that shows only the total number of people
                    // waiting.
                    var waitingIndex = if (!waitingIndexDisabled && behalfResponse != null)
                        bellenor.getWaitingIndex(behalfResponse.recipientId)
                    else
                        -1
                    if (waitingIndex >= 0) {
                        if (noteView != null) {
                            noteView!!.visibility = VISIBLE
                        }
                        if (noteView != null) {
                            // The stored index counts from zero, so index 0 with 3 waiting passes
                            // 1 and 3 to the string.
                            noteView!!.text =
                                resources.getString(R.string.x_of_x_in_waiting_list, waitingIndex + 1, totalWaiting)
                        }
                    } else {
                        if (noteView != null) {
                            noteView!!.visibility = VISIBLE
                        }
                        if (noteView != null) {
                            noteView!!.text =
                                resources.getQuantityString(R.plurals.x_people_on_waiting_list, totalWaiting, totalWaiting)
                        }
                    }
                } else if (noteView != null) {
                    noteView!!.visibility = GONE
                }
            } else {
                if (noteView != null) {
                    noteView!!.visibility = GONE
                }
                if (titleView != null) {
                    // The plural form is chosen by maxJoin, and maxJoin and totalAccepted are
                    // passed as the format arguments in that order, e.g. 10 and 4.
                    titleView!!.text = resources.getQuantityString(R.plurals.x_of_x_spots_taken, maxJoin, maxJoin, totalAccepted)
                }
            }
        }
    }
}
