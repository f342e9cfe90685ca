/*
 * Shows a single prompt to pick recipients when a host's availability invitation has no child
 * events yet. bindBellenor stores the ar and whether any child events exist, then passes
 * notifyChanged a flag that is true only when the prompt applies. onBindViewHolder later reads the
 * same stored state to set the button's label, visibility and opacity. Clicking the button opens
 * recipient picking when the group allows publishing events, and otherwise shows a no-permission
 * error.
 */
package com.bellenor.view.adapters.spondpage.ar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BellenorPageEmptyChildEventBinding
import com.bellenor.view.activities.ARChildEventPickRecipientsActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.DialogUtils

class BellenorEmptyChildEventAdapter(
    private val context: Context, private val inflater: LayoutInflater
) : BaseSingleViewAdapter<ViewBindingHolder<BellenorPageEmptyChildEventBinding>>(false) {

    private var bellenor: Bellenor? = null
    /**
     * Set by bindBellenor and read on bind to choose the button label; a null or empty list counts
     * as none.
     */
    private var hasAnyChildEvents = false

    fun bindBellenor(ar: Bellenor, childEvents: List<BellenorOverview>?) {
        bellenor = ar
        hasAnyChildEvents = childEvents?.isNotEmpty() == true
        val isInvited = ar.isInvited()
        // Unlike BellenorChildEventsAdapter, group admin rights alone do not count as host here.
        val isHost = (ar.answerAsHost != null) || (ar.group?.canManageEvents == true)

        // All four must hold (invited, an availability, no child events, host); e.g. a host with
        // one child event gets false.
        notifyChanged(
            isInvited &&
                    ar.isAvailability() &&
                    !hasAnyChildEvents && isHost
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewBindingHolder<BellenorPageEmptyChildEventBinding> {
        val binding = BellenorPageEmptyChildEventBinding.inflate(inflater, parent, false)
        binding.btnSelectPeopleInEmpty.setOnClickListener { v: View? ->
            btnSelectPeopleInEmpty()
        }
        return ViewBindingHolder(binding)
    }

    private fun btnSelectPeopleInEmpty() {
        // A click before any bindBellenor call does nothing.
        val bellenor = bellenor ?: return
        // Permission is checked at click time against the stored ar, so the intent or dialog
        // reflects the latest bindBellenor call.
        val hasPublishPermission = bellenor.group?.hasPermission(GroupPermission.PUBLISH_EVENTS) == true
        if (hasPublishPermission) {
            val intent = ARChildEventPickRecipientsActivity.createIntent(context, bellenor.id)
            context.startActivity(intent)
        } else {
            // A group with no name fills the description with an empty string.
            DialogUtils.displayError(
                context,
                context.getString(R.string.ar_create_event_no_permission_alert_title),
                context.getString(
                    R.string.create_event_no_permission_alert_description, bellenor.group?.name ?: ""
                ),
                null
            )
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<BellenorPageEmptyChildEventBinding>, position: Int
    ) {
        val bellenor = bellenor ?: return
        val binding = holder.binding
        // Same host rule as bindBellenor; non-hosts get the button hidden instead of dimmed.
        val isHost = (bellenor.answerAsHost != null) || (bellenor.group?.canManageEvents == true)
        val canPublishEvents = bellenor.group?.hasPermission(GroupPermission.PUBLISH_EVENTS) == true

        binding.btnSelectPeopleInEmpty.setText(
            if (hasAnyChildEvents) R.string.ar_create_another_event_action else R.string.ar_pick_people_action
        )
        binding.btnSelectPeopleInEmpty.visibility = if (isHost) View.VISIBLE else View.GONE
        // Without publish permission the button is only dimmed and stays clickable, and its click
        // shows the no-permission error.
        if (canPublishEvents) {
            binding.btnSelectPeopleInEmpty.alpha = 1.0f
        } else {
            binding.btnSelectPeopleInEmpty.alpha = 0.5f
        }
    }
}
