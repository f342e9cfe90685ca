/*
 * Builds the notice for a scheduled bellenor whose invitation is still pending. bindBellenor
 * stores the bellenor and shows the row only while it is neither invited nor cancelled.
 * onBindViewHolder then picks the title, composes the description and decides whether the send
 * button appears. Taps on that button are passed to onScheduledSendButtonClickListener.
 */
package com.bellenor.view.adapters.spondpage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BellenorPageScheduledBinding
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

/**
 * Describes a scheduled bellenor whose invitation has not been sent yet.
 */
class ScheduledAdapter(
    private val context: Context,
    private val inflater: LayoutInflater
) : BaseSingleViewAdapter<ViewBindingHolder<BellenorPageScheduledBinding>>(false) {

    var onScheduledSendButtonClickListener: (() -> Unit)? = null

    private var bellenor: Bellenor? = null

    /**
     * The listener is looked up on each tap, so it can be set or replaced after the holder exists.
     */
    private fun handleSendButtonClick(v: View) {
        onScheduledSendButtonClickListener?.invoke()
    }

    fun bindBellenor(bellenor: Bellenor) {
        this.bellenor = bellenor
        // Visible only while the bellenor is neither invited nor cancelled.
        notifyChanged(!(bellenor.isInvited() || bellenor.isCancelled))
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<BellenorPageScheduledBinding>,
        position: Int
    ) {
        val bellenor = bellenor ?: return
        val binding = holder.binding
        val res = context.resources
        // Availability requests get their own title, and every other bellenor uses the
        // repeat-event title.
        binding.scheduledTitle.setText(
            if (bellenor.isAvailability()) {
                R.string.scheduled_availability_request_description_title
            } else {
                R.string.repeat_event_description_title
            }
        )

        // The first sentence carries the invite time, formatted in full; a null inviteTime falls
        // back to 0 ms, the Unix epoch.
        val builder = StringBuilder(res.getString(
            R.string.repeat_event_description_description1,
            DatetimeFormatter.getDefault()
                .formatFull(bellenor.inviteTime?.toEpochMilliseconds() ?: 0L)
        ))
        // One extra sentence is appended after a space. Auto-accept with a non-empty behalfOfs
        // gives description1 then description3. Auto-accept with an empty behalfOfs gives
        // description1 then description4. Without auto-accept the result is description1 then
        // description2.
        if (bellenor.isAutoAccept) {
            if (bellenor.behalfOfs.isNotEmpty()) {
                builder.append(" ")
                builder.append(res.getString(R.string.repeat_event_description_description3))
            } else {
                builder.append(" ")
                builder.append(res.getString(R.string.repeat_event_description_description4))
            }
        } else {
            builder.append(" ")
            builder.append(res.getString(R.string.repeat_event_description_description2))
        }
        binding.scheduledDescription.text = builder.toString()

        // Shown to hosts and to members who can manage the group's events
        val showSendButton =
            bellenor.answerAsHost != null || bellenor.group?.canManageEvents == true
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        binding.buttonSendBellenor.visibility = if (showSendButton) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<BellenorPageScheduledBinding> {
        return ViewBindingHolder(
            BellenorPageScheduledBinding.inflate(inflater, parent, false)
        ).apply {
            binding.buttonSendBellenor.setOnClickListener(::handleSendButtonClick)
        }
    }
}
