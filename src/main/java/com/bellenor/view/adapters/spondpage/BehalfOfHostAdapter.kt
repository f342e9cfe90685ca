package com.bellenor.view.adapters.spondpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.model.Self
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorHost
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType
import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BehalfOfHostBinding
import com.bellenor.utils.idToString
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

/**
 * Shows the current profile's host answer for a bellenor, with accept and decline buttons.
 */
class BehalfOfHostAdapter(private val inflater: LayoutInflater) :
    BaseSingleViewAdapter<ViewBindingHolder<BehalfOfHostBinding>>(false) {

    var onButtonClickListener: OnButtonClickListener? = null

    private var bellenor: Bellenor? = null
    private var host: BellenorHost? = null
    private var isCreatedBySelf = false
    private var binding: BehalfOfHostBinding? = null

    /**
     * With no host found for this profile, the answer reads as unanswered.
     */
    private val answerType: BellenorHostAnswerType
        get() = host?.answerType ?: BellenorHostAnswerType.UNANSWERED

    private fun handleAcceptClick(view: View) {
        // Clicks do nothing until bindBellenor has found a host entry for the current profile.
        host?.also { onButtonClickListener?.onAcceptClick(it) }
    }

    private fun handleDeclineClick(view: View) {
        host?.also { onButtonClickListener?.onDeclineClick(it) }
    }

    fun bindBellenor(bellenor: Bellenor) {
        this.bellenor = bellenor
        // A missing invite time counts as 0, so the bellenor is treated as already invited.
        val inviteTimestamp = bellenor.inviteTime?.toEpochMilliseconds() ?: 0L
        val isInvited = inviteTimestamp <= ServerTime.currentMillis()
        // The host is looked up only for non-adhoc sponds that are already invited or auto-accept.
        if (!bellenor.isAdhocBellenor() && (isInvited || bellenor.isAutoAccept)) {
            host = bellenor.hosts.firstOrNull { it.profile.profileId == Self.profileGid }
        }
        // Worked out here so that binding the view does not have to check the creator against the
        // current profile.
        isCreatedBySelf = Self.check(bellenor.creator?.profileId)
        notifyChanged(host != null)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<BehalfOfHostBinding>,
        position: Int
    ) {
        val bellenor = bellenor ?: return
        binding = holder.binding
        val answerType = answerType
        val creator = bellenor.creator
        with(holder.binding) {
            if (answerType == BellenorHostAnswerType.UNANSWERED) {
                // The "someone asked you" label needs a creator to name, and makes no sense when
                // you created the bellenor yourself.
                if (isCreatedBySelf || creator == null) {
                    hostHeaderLabel.visibility = View.GONE
                } else {
                    hostHeaderLabel.visibility = View.VISIBLE
                    hostHeaderLabel.text = R.string.bellenor_description_someone_asked_you.idToString(
                        creator.displayName
                    )
                }
                hostHeaderText.visibility = View.VISIBLE
                hostHeaderText.setText(R.string.event_can_you_be_a_host)
            } else {
                // Once answered, the header only explains acting on behalf of others; without
                // behalfOfs it is hidden.
                if (bellenor.behalfOfs.isNotEmpty()) {
                    hostHeaderLabel.visibility = View.VISIBLE
                    hostHeaderText.visibility = View.VISIBLE
                    hostHeaderLabel.setText(R.string.profile_action_set_on_behalf_of)
                    hostHeaderText.setText(R.string.general_yourself_as_host)
                } else {
                    hostHeaderLabel.visibility = View.GONE
                    hostHeaderText.visibility = View.GONE
                }
            }
            val deactivated = bellenor.isCancelled || bellenor.isDeleted
            buttonAccept.isDeactivated = deactivated
            buttonDecline.isDeactivated = deactivated
            buttonAccept.isChecked = answerType == BellenorHostAnswerType.ACCEPTED
            buttonDecline.isChecked = answerType == BellenorHostAnswerType.DECLINED
            // These must follow the isChecked lines above, because they read the buttons' new
            // checked state.
            buttonAccept.otherChecked = buttonDecline.isChecked
            buttonDecline.otherChecked = buttonAccept.isChecked
            // Availability requests use the same text whether or not a button is checked.
            if (bellenor.isAvailability()) {
                buttonAccept.setCheckedText(R.string.ar_available)
                buttonAccept.setUncheckedText(R.string.ar_available)
                buttonDecline.setCheckedText(R.string.ar_unavailable)
                buttonDecline.setUncheckedText(R.string.ar_unavailable)
            } else {
                buttonAccept.setCheckedText(R.string.event_accepted)
                buttonAccept.setUncheckedText(R.string.event_host_accept_action)
                buttonDecline.setCheckedText(R.string.event_declined)
                buttonDecline.setUncheckedText(R.string.event_action_decline)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<BehalfOfHostBinding> {
        val binding = BehalfOfHostBinding.inflate(inflater, parent, false)
        // Listeners are set once per holder and read the current host at click time, so rebinding
        // needs no new listeners.
        binding.buttonAccept.setOnClickListener(::handleAcceptClick)
        binding.buttonDecline.setOnClickListener(::handleDeclineClick)
        return ViewBindingHolder(binding)
    }

    interface OnButtonClickListener {
        fun onAcceptClick(host: BellenorHost)
        fun onDeclineClick(host: BellenorHost)
    }
}
