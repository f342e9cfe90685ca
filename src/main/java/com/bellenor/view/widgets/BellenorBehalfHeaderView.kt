/*
 * Shows who a response is made for, with an optional note beneath, built from a Bellenor and one
 * of its respondents. The layout is inflated once when the view is created. Each update call with
 * both values present then sets the texts and visibilities again for that pair.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BellenorBehalfHeaderBinding

class BellenorBehalfHeaderView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: BellenorBehalfHeaderBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    init {
        // Inflating with attachToRoot true adds the layout's children to this LinearLayout, so
        // bind(this) can find them inside this view.
        LayoutInflater.from(context).inflate(R.layout.bellenor_behalf_header, this, true)
        binding = BellenorBehalfHeaderBinding.bind(this)
        orientation = VERTICAL
    }

    /**
     * With a missing bellenor or respondent nothing changes, and the previous content stays on
     * screen.
     */
    fun update(bellenor: Bellenor?, respondent: BellenorRespondent?) {
        if (bellenor == null || respondent == null) {
            return
        }

        // Responses made for oneself get a fixed phrase chosen by recipient type. MEMBERSHIP and
        // GUARDIAN have their own strings, and any other type gets the plain one.
        if (respondent.isSelf) {
            binding.behalfText.setText(when (respondent.recipientType) {
                BellenorRecipientType.MEMBERSHIP -> R.string.general_yourself_as_members
                BellenorRecipientType.GUARDIAN -> R.string.general_yourself_as_guardian
                else -> R.string.general_yourself
            })
        } else {
            binding.behalfText.setText(respondent.displayName)
        }
        // The title and name are hidden together when the resolved text is null or empty, for
        // example when another respondent has an empty displayName.
        var visibility: Int = if ((binding.behalfText.text?.length ?: 0) == 0) GONE else VISIBLE
        binding.behalfTitle.visibility = visibility
        binding.behalfText.visibility = visibility
        // An unconfirmed acceptance takes precedence. Otherwise a waiting-list note appears only
        // when the event is full and the respondent's waiting index is zero or more.
        val note = if (respondent.responseType == BellenorResponseType.ACCEPTED_UNCONFIRMED) {
            resources.getString(R.string.bellenor_confirm_attendance_description)
        } else {
            var waitingIndex = -1
            // The also block stores the index as a side effect and runs only when isEventFull is
            // true, so waitingIndex otherwise stays -1. Index 0 is shown as position 1 of
            // waitingCount.
            val isWaiting = bellenor.isEventFull() && bellenor.getWaitingIndex(respondent.recipientId).also { waitingIndex = it } >= 0
            if (isWaiting) {
                resources.getString(R.string.x_of_x_in_waiting_list, waitingIndex + 1, bellenor.waitingCount)
            } else {
                null
            }
        }
        visibility = if (TextUtils.isEmpty(note)) GONE else VISIBLE
        binding.behalfNote.visibility = visibility
        // The text is set only when the note is shown, so a hidden note keeps its earlier text.
        if (visibility == VISIBLE) {
            binding.behalfNote.text = note
        }
    }
}
