/*
 * Shows a header for one respondent above accept and decline toggle buttons, so the user can
 * answer on that respondent's behalf. update stores the respondent and sets whether the header
 * shows. It also deactivates both buttons when the item is cancelled or deleted, and sets their
 * checked state and labels from the response type. A button click reaches the listener only when
 * that button is not already checked, and it carries the stored respondent's recipient id.
 * Listeners read the stored respondent at click time, so they can be set before or after update.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.bellenor.R

class BehalfOfResponseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val behalfHeaderView: BellenorBehalfHeaderView
    private val acceptButton: CheckableButton
    private val declineButton: CheckableButton

    /**
     * Set by update; until then button callbacks pass a null id and header clicks do nothing.
     */
    private var respondent: BellenorRespondent? = null

    private var onButtonClickListener: OnButtonClickListener? = null
    private var onBehalfHeaderClickListener: OnBehalfHeaderClickListener? = null

    interface OnButtonClickListener {
        fun onAcceptClick(behalfResponderId: String?)
        fun onDeclineClick(behalfResponderId: String?)
    }

    fun interface OnBehalfHeaderClickListener {
        fun onBehalfHeaderClick(respondent: BellenorRespondent)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.behalf_of_response, this, true)
        orientation = VERTICAL
        // The !! requires the inflated layout to contain these ids; inflating with attachToRoot
        // true makes them children of this view, so findViewById on this finds them.
        behalfHeaderView = findViewById(R.id.behalf_header)!!
        acceptButton = findViewById(R.id.button_accept)!!
        declineButton = findViewById(R.id.button_decline)!!
        acceptButton.setOnClickListener { onAcceptButtonClick() }
        declineButton.setOnClickListener { onDeclineButtonClick() }
    }

    /**
     * A tap on the answer that is already chosen is ignored, so re-selecting the current response
     * sends no callback.
     */
    private fun onAcceptButtonClick() {
        if (!acceptButton.isChecked) {
            onButtonClickListener?.onAcceptClick(getBehalfRecipientId())
        }
    }

    private fun onDeclineButtonClick() {
        if (!declineButton.isChecked) {
            onButtonClickListener?.onDeclineClick(getBehalfRecipientId())
        }
    }

    fun getBehalfRecipientId() = respondent?.recipientId
    /**
     * With no respondent this gives NOANSWER rather than null, so update treats the view as
     * neither accepted nor declined.
     */
    fun getResponseType() = respondent?.responseType ?: BellenorResponseType.NOANSWER

    /**
     * The header lambda reads the listener field at click time rather than capturing the argument.
     * setOnClickListener makes a view clickable even when given null, so clickability is switched
     * off explicitly.
     */
    fun setOnBehalfHeaderClickListener(listener: OnBehalfHeaderClickListener?) {
        this.onBehalfHeaderClickListener = listener
        if (listener != null) {
            behalfHeaderView.setOnClickListener {
                respondent?.let { onBehalfHeaderClickListener?.onBehalfHeaderClick(it) }
            }
        } else {
            behalfHeaderView.setOnClickListener(null)
            behalfHeaderView.isClickable = false
        }
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener?) {
        onButtonClickListener = listener
    }

    fun update(bellenor: Bellenor, respondent: BellenorRespondent, headerHidden: Boolean) {
        this.respondent = respondent
        // When hidden, the header is not updated, so it keeps whatever respondent data it last
        // had.
        if (headerHidden) {
            behalfHeaderView.visibility = View.GONE
        } else {
            behalfHeaderView.visibility = View.VISIBLE
            behalfHeaderView.update(bellenor, respondent)
        }
        val deleted = bellenor.isCancelled || bellenor.isDeleted

        acceptButton.isDeactivated = deleted
        declineButton.isDeactivated = deleted

        val responseType = getResponseType()
        // ACCEPTED_UNCONFIRMED does not count as accepted here, so the accept button stays
        // unchecked and gets the confirm-attendance prompt below.
        val isAccepted = responseType === BellenorResponseType.ACCEPTED_CONFIRMED || responseType === BellenorResponseType.ACCEPTED_WAITING
        val isDeclined = responseType === BellenorResponseType.DECLINED
        // otherChecked on each button mirrors the other's checked state; for example,
        // ACCEPTED_WAITING checks accept and sets decline's otherChecked while decline stays
        // unchecked.
        acceptButton.isChecked = isAccepted
        declineButton.otherChecked = isAccepted
        declineButton.isChecked = isDeclined
        acceptButton.otherChecked = isDeclined
        // Availability items use the same label whether checked or not.
        if (bellenor.isAvailability()) {
            acceptButton.setCheckedText(R.string.ar_available)
            acceptButton.setUncheckedText(R.string.ar_available)
            declineButton.setCheckedText(R.string.ar_unavailable)
            declineButton.setUncheckedText(R.string.ar_unavailable)
        } else {
            var responseStringId = R.string.event_action_attend
            var checkStringId = R.string.event_attending
            // Branch order matters. A waiting-list respondent keeps the attend prompt even when
            // the event is full, and only other types such as NOANSWER or DECLINED get the
            // join-waiting-list prompt on a full event.
            if (responseType === BellenorResponseType.ACCEPTED_UNCONFIRMED) {
                responseStringId = R.string.bellenor_action_confirm_attendance
            } else if (responseType === BellenorResponseType.ACCEPTED_WAITING) {
                checkStringId = R.string.bellenor_response_on_waiting_list
            } else if (bellenor.isEventFull()) {
                responseStringId = R.string.bellenor_action_join_waiting_list
            }
            acceptButton.setUncheckedText(responseStringId)
            acceptButton.setCheckedText(checkStringId)
            declineButton.setCheckedText(R.string.event_declined)
            declineButton.setUncheckedText(R.string.event_action_decline)
        }
    }
}
