/*
 * Shows the single row of action buttons under the child events: one to pick people for another
 * event and one to message respondents who were not selected. bindBellenor stores the bellenor and
 * events and toggles the row through notifyChanged. onBindViewHolder then sets visibility, label
 * and alpha, and keeps the bound view so updateMessageButtonState can refresh the message button
 * without a rebind. The click handlers read the stored bellenor and childRecipientSelection at tap
 * time.
 */
package com.bellenor.view.adapters.spondpage.ar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BellenorPageChildEventButtonsBinding
import com.bellenor.view.activities.ARChildEventPickRecipientsActivity
import com.bellenor.view.activities.MessageARNonSelectedPeopleFlow1Activity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.DialogUtils

class BellenorChildEventButtonsAdapter(private val context: Context, private val inflater: LayoutInflater) :
    BaseSingleViewAdapter<ViewBindingHolder<BellenorPageChildEventButtonsBinding>>(false) {

    private var binding: BellenorPageChildEventButtonsBinding? = null
    private var bellenor: Bellenor? = null
    private var events: List<BellenorOverview>? = null
    var childRecipientSelection: Map<String, Set<String>> = emptyMap()

    /* APIs */

    fun bindBellenor(bellenor: Bellenor, events: List<BellenorOverview>?) {
        this.bellenor = bellenor
        this.events = events
        val isHost = bellenor.answerAsHost != null || bellenor.group?.canManageEvents == true
        val isGroupAdmin = isHost || bellenor.group?.isAdmin == true
        val hasEvents = !events.isNullOrEmpty()
        // Because isGroupAdmin already includes isHost, any host or admin with at least one event
        // shows the row. Example: an admin on an event that is not an availability, with one
        // event, still sees it.
        notifyChanged((isHost && bellenor.isAvailability() && hasEvents) || (isGroupAdmin && hasEvents))
    }

    /**
     * Does nothing until both a bellenor and a view have been bound.
     */
    fun updateMessageButtonState() {
        val bellenor = this.bellenor ?: return
        val binding = this.binding ?: return
        updateMessageButton(binding, bellenor)
    }

    /* View Holder */

    override fun onBindViewHolder(holder: ViewBindingHolder<BellenorPageChildEventButtonsBinding>, position: Int) {
        val bellenor = this.bellenor ?: return
        val binding = holder.binding
        // Kept so updateMessageButtonState can reach the view; it always points at the holder
        // bound most recently.
        this.binding = binding
        val isHost = bellenor.answerAsHost != null || bellenor.group?.canManageEvents == true
        val hasEvents = !events.isNullOrEmpty()
        binding.btnSelectPeople.isVisible = isHost && bellenor.isAvailability() && hasEvents
        binding.btnSelectPeople.setText(if (hasEvents) R.string.ar_create_another_event_action else R.string.ar_pick_people_action)
        // Without PUBLISH_EVENTS the button stays tappable but half transparent, and the tap then
        // shows a no-permission dialog instead of opening the picker.
        binding.btnSelectPeople.alpha = if (bellenor.group?.hasPermission(GroupPermission.PUBLISH_EVENTS) == true) 1.0f else 0.5f

        updateMessageButton(binding, bellenor)
    }

    private fun updateMessageButton(binding: BellenorPageChildEventButtonsBinding, ar: Bellenor) {
        // Needs chat permission on the group plus a host or admin role; with no group the button
        // is hidden.
        val showMessageButton = ar.group?.canStartChat() == true && (ar.isHost() || ar.group?.isAdmin == true)
        binding.btnMessageNonSelected.isVisible = showMessageButton
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<BellenorPageChildEventButtonsBinding> =
        ViewBindingHolder(
            BellenorPageChildEventButtonsBinding.inflate(inflater, parent, false)
                .also {
                    // Listeners read this.bellenor when tapped, so attaching them once at creation
                    // still follows later binds.
                    it.btnSelectPeople.setOnClickListener { onSelectPeopleClick() }
                    it.btnMessageNonSelected.setOnClickListener { onMessageNonSelectedClick() }
                }
        )

    /* Events */

    private fun onSelectPeopleClick() {
        val bellenor = this.bellenor ?: return
        // The permission is checked again on tap because the button is only dimmed, not disabled.
        if (bellenor.group?.hasPermission(GroupPermission.PUBLISH_EVENTS) == true) {
            val intent = ARChildEventPickRecipientsActivity.createIntent(context, bellenor.id)
            context.startActivity(intent)
        } else {
            val title = context.getString(R.string.ar_create_event_no_permission_alert_title)
            // Falls back to an empty group name when the bellenor has no group.
            val message = context.getString(R.string.create_event_no_permission_alert_description, bellenor.group?.name ?: "")
            DialogUtils.displayError(context, title, message, null)
        }
    }

    private fun onMessageNonSelectedClick() {
        val bellenor = this.bellenor ?: return
        val haveNonSelectedPeople = haveNonSelectedPeople(bellenor)
        // The last argument is true when every respondent is already in the selection, meaning no
        // one is left unselected.
        val intent = MessageARNonSelectedPeopleFlow1Activity.createIntent(context, bellenor.id, !haveNonSelectedPeople)
        context.startActivity(intent)
    }

    private fun haveNonSelectedPeople(ar: Bellenor): Boolean {
        val selected = childRecipientSelection.keys
        // Counts respondents whose memberOrProfileId is not a key of the selection; the set values
        // are ignored. Example: respondents A, B and C with keys {A, B} give a count of 1, so this
        // returns true. An empty map counts every respondent.
        return ar.respondents.count { it.memberOrProfileId !in selected } > 0
    }
}
