/*
 * Drives an abstract screen for picking the recipients of a group chat or of separate bulk
 * messages within one group. onCreate reads the intent extras, installs the subclass adapter and
 * observes three view models keyed by a group id. Group updates refresh the non-member note,
 * eligibility updates recount underage invitees and recompute disabled rows, and children names
 * feed guardian data into the adapter. Subclasses push invitee lists through onInviteesUpdated,
 * which rebuilds sections, disabled rows and header notes from the latest eligibility, the bypass
 * switch and the two profile validators.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.ui.viewmodel.chat.ChatEligibilityViewModel
import com.bellenor.sdk.ui.viewmodel.group.DynamicGroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupChildrenViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.BaseInviteesAdapter
import com.bellenor.view.adapters.BaseInviteesAdapter.Invitee
import com.bellenor.view.adapters.SectionListPickerAdapter

@StabilityInferred(parameters = 0)
abstract class MessageInviteesActivity : AbstractBellenorListActivity() {

    companion object {
        const val EXTRA_BULK_MESSAGE = "bulk_message"
        const val EXTRA_SELECT_SECTIONS = "select_sections"
        const val EXTRA_AUTO_SET_TITLE = "auto_set_title"

        /**
         * Writes only the bulk flag and section keys and returns the same intent for chaining;
         * EXTRA_AUTO_SET_TITLE is left unset, so onCreate falls back to true and sets a title.
         */
        fun setExtras(intent: Intent, bulkMessage: Boolean, selectSections: Array<String?>?): Intent {
            intent.putExtra(EXTRA_BULK_MESSAGE, bulkMessage)
            intent.putExtra(EXTRA_SELECT_SECTIONS, selectSections)
            return intent
        }
    }

    /**
     * Accepts a profile when the eligibility reports it eligible; while no eligibility has arrived
     * it returns false for every profile.
     */
    private val bypassValidator: BaseInviteesAdapter.Invitee.ProfileValidator =
        BaseInviteesAdapter.Invitee.ProfileValidator { profileGid: String? -> chatAgeEligibility?.isEligible(profileGid) ?: false }
    /**
     * Used when the bypass is not active; accepts only profiles the eligibility marks standard,
     * and also returns false while eligibility is null.
     */
    private val standardValidator: BaseInviteesAdapter.Invitee.ProfileValidator =
        BaseInviteesAdapter.Invitee.ProfileValidator { profileGid: String? -> chatAgeEligibility?.isStandard(profileGid) ?: false }
    private var adhocNoteView: TextView? = null
    private var ageLimitView: View? = null
    private var ageLimitNoteView: TextView? = null
    private var ageLimitBypassView: View? = null
    /**
     * Written only by onGroupUpdated; its name feeds the non-member note.
     */
    var group: Group? = null
        private set
    /**
     * Non-member count from the last onInviteesUpdated; it is used for the note's visibility and
     * plural form.
     */
    private var adhocCount = 0
    /**
     * Set by onInviteesUpdated and recomputed in onChatValidationRequired; zero keeps the
     * age-limit header hidden.
     */
    private var belowAgeLimitCount = 0
    /**
     * Section keys from the intent, selected once the adapter can select all, then cleared so
     * later updates don't reselect them.
     */
    private var pendingSelectSections: HashSet<String?>? = null

    /**
     * Not open, so it returns true here; the bypass then needs the switch to be on, and the switch
     * row can show whenever the bypass permission exists.
     */
    fun supportBypassAgeLimitSwitch(): Boolean {
        return true
    }

    private var bypassChatAgeLimit = false
    val isBulkMessage: Boolean
        get() = intent!!.getBooleanExtra(EXTRA_BULK_MESSAGE, false)
    private val groupViewModel: DynamicGroupViewModel by viewModels()

    private val chatEligibilityViewModel: ChatEligibilityViewModel by viewModels()

    private val childrenViewModel: GroupChildrenViewModel by viewModels()
    private var chatAgeEligibility: ChatAgeEligibility? = null
    /**
     * Null or empty ids are ignored; otherwise the group and children view models get the same id.
     */
    fun monitorOnGroup(groupGid: String?) {
        if (!groupGid.isNullOrEmpty()) {
            groupViewModel.groupId = groupGid
            childrenViewModel.groupId = groupGid
        }
    }

    @CallSuper
    open fun onGroupUpdated(group: Group) {
        this.group = group
        updateAdhocNoteView()
    }

    fun monitorOnChatEligibility(groupGid: String?) {
        if (!groupGid.isNullOrEmpty()) {
            chatEligibilityViewModel.groupId = groupGid
        }
    }

    /**
     * Stores the eligibility first, because the validators, isInviteeUnderage and
     * hasBypassPermission all read the field. Underage invitees are counted only when a chat can
     * start and the age limit is positive; e.g. three members, two underage, gives 2. Disabled
     * rows are then refreshed before the header that depends on the count.
     */
    private fun onChatValidationRequired(chatAgeEligibility: ChatAgeEligibility) {
        this.chatAgeEligibility = chatAgeEligibility
        if (chatAgeEligibility.canStartChat() && chatAgeEligibility.ageLimit > 0) {
            val adapter = getListAdapter()
            if (adapter != null) {
                // Reset before visiting so repeated emissions don't add onto the previous count.
                belowAgeLimitCount = 0
                adapter.visit { value: BaseInviteesAdapter.Invitee ->
                    if (!isAdhocInvitee(value) && this.isInviteeUnderage(value)
                    ) {
                        belowAgeLimitCount++
                    }
                }
            }
        } else {
            belowAgeLimitCount = 0
        }
        updateDisabledInvitees()
        updateAgeLimitView()
    }

    private fun hasBypassPermission(): Boolean {
        // Comparing against TRUE makes a missing eligibility count as no permission.
        return java.lang.Boolean.TRUE == chatAgeEligibility?.canBypassLimit()
    }

    fun isInviteeUnderage(invitee: Invitee): Boolean {
        // The current user's own entry is never treated as underage, and with no eligibility yet
        // nobody is.
        if (!invitee.isSelf) {
            val profileGid = invitee.profileGid
            return chatAgeEligibility?.let { it.isUnderage(profileGid) } ?: false
        }
        return false
    }

    /**
     * Non-members are always disabled; others are disabled when no profile passes the active
     * validator, e.g. two profiles both rejected give 0 and the row is disabled.
     */
    fun isInviteeDisabled(invitee: Invitee): Boolean {
        if (isAdhocInvitee(invitee)) {
            return true
        }
        val validatedCount = if (isBypassChatAgeLimit())  invitee.getValidProfilesCount(bypassValidator) else invitee.getValidProfilesCount(standardValidator)
        return validatedCount < 1
    }

    private fun isBypassChatAgeLimit(): Boolean {
        // The bypass applies only with permission and either the switch on or the switch
        // unsupported.
        return hasBypassPermission() && (bypassChatAgeLimit || !supportBypassAgeLimitSwitch())
    }

    /**
     * Rebuilds the disabled set from every adapter item; it runs after eligibility changes and
     * switch toggles, and applies pending section selection only after disabled rows are known.
     */
    fun updateDisabledInvitees() {
        val adapter = getListAdapter()
        if (adapter != null) {
            val disabledGids = HashSet<String?>()
            adapter.visit { invitee: BaseInviteesAdapter.Invitee ->
                if (this.isInviteeDisabled(invitee)) {
                    disabledGids.add(invitee.gid)
                }
            }
            adapter.updateDisabledItems(disabledGids, null)
            selectPendingSections(adapter)
        }
    }

    private fun selectPendingSections(adapter: BaseInviteesAdapter) {
        val pendingSelectSections = this.pendingSelectSections
        // If the adapter can't select all yet, the keys stay pending and are retried on the next
        // update.
        if (pendingSelectSections != null && adapter.canSelectAll()) {
            for (sectionKey in pendingSelectSections) {
                adapter.setSectionAllSelected(sectionKey, true)
            }
            this.pendingSelectSections = null
        }
    }

    override fun getListAdapter(): BaseInviteesAdapter? {
        // The cast throws if an adapter of another type was set.
        return super.getListAdapter() as BaseInviteesAdapter?
    }

    /**
     * Not an override, so a subclass must call it. Content and base views are set up before the
     * adapter, so the header can attach when the list view is created.
     */
    fun onCreate(layoutResID: Int) {
        setContentView(layoutResID)
        initializeBaseViews()
        val autoSectionsKeys = intent!!.getStringArrayExtra(EXTRA_SELECT_SECTIONS)
        // An empty array leaves nothing pending.
        if (autoSectionsKeys != null && autoSectionsKeys.size > 0) {
            pendingSelectSections = HashSet(autoSectionsKeys.toHashSet())
        }
        // Title defaults: the separate-messages title in bulk mode, the group-chat title
        // otherwise.
        if (intent!!.getBooleanExtra(EXTRA_AUTO_SET_TITLE, true)) {
            if (intent!!.getBooleanExtra(EXTRA_BULK_MESSAGE, false)) {
                setTitle(R.string.bellenor_send_separate_title)
            } else {
                setTitle(R.string.bellenor_create_group_chat_title)
            }
        }
        val adapter = onCreateListAdapter()
        // Item and section selection changes refresh the extended FAB so it tracks the selection.
        adapter.setOnSelectionChangedListener(object : SectionListPickerAdapter.OnSelectionChangedListener {
            override fun onSelectionChanged() {}
            override fun onItemSelectionChanged(sectionKey: String, gid: String, checked: Boolean) {
                invalidateExtendedFab()
            }

            override fun onSectionSelectionChanged(sectionKey: String, allSelected: Boolean) {
                invalidateExtendedFab()
            }

            override fun onToggleAllSelect(sectionKey: String, allSelected: Boolean) {}
        })
        setListAdapter(adapter)
        setHasExtendedFab()
        groupViewModel.group
            .observeDataStateOnStarted(this) { group: Group? ->
                if (group == null || !group.isVisible) {
                    finish()
                } else {
                    onGroupUpdated(group)
                }
            }
        // Null emissions are ignored and keep the previous eligibility and counts.
        chatEligibilityViewModel.observeAgeEligibility(this) { eligibility: ChatAgeEligibility? ->
            if (eligibility != null) {
                onChatValidationRequired(eligibility)
            }
        }

        childrenViewModel.observeChildrenNames(this) { value -> getListAdapter()?.updateGuardianFor(value) }
    }

    override fun onListViewCreated(listView: ListView) {
        super.onListViewCreated(listView)
        // Inflated against the list for layout params but not attached by inflate; addHeaderView
        // adds it as the first row.
        val header = layoutInflater.inflate(R.layout.header_message_bellenor_invitees, listView, false)
        listView.addHeaderView(header)
        adhocNoteView = header.findViewById(R.id.adhoc_note)
        if (adhocNoteView != null) {
            // Notes start hidden until counts are known.
            adhocNoteView!!.visibility = View.GONE
        }
        ageLimitView = header.findViewById(R.id.age_limit)
        if (ageLimitView != null) {
            ageLimitNoteView = ageLimitView!!.findViewById(R.id.age_limit_note)
            ageLimitBypassView = ageLimitView!!.findViewById(R.id.age_limit_bypass)
            // Throws if the age-limit container lacks the switch.
            val bypassSwitch: SwitchCompat = ageLimitView!!.requireViewById(R.id.age_limit_bypass_switch)
            // Toggling changes which validator applies, so disabled rows are recomputed; the
            // header itself is not refreshed here.
            bypassSwitch.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                this.bypassChatAgeLimit = isChecked
                updateDisabledInvitees()
            }
            val helpButton = ageLimitView!!.findViewById<View?>(R.id.age_limit_help)
            if (helpButton != null) {
                // Explains the bypass in a dialog whose OK button only dismisses it.
                helpButton.setOnClickListener {
                    MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.bellenor_send_message_bypass_chat_age_limit)
                        .setMessage(R.string.bellenor_send_message_bypass_chat_age_limit_description)
                        .setPositiveButton(
                            R.string.general_ok,
                            null
                        )
                        .show()
                }
            }
            ageLimitView!!.visibility = View.GONE
        }
    }

    fun updateAdhocNoteView() {
        if (adhocNoteView == null) {
            return
        }
        // Shown only when there are non-members; the text is still updated so it is ready.
        adhocNoteView!!.visibility = if (adhocCount > 0) View.VISIBLE else View.GONE
        // An absent group or name gives an empty name in the note.
        var groupName = ""
        if (group != null) {
            groupName = group!!.name ?: ""
        }
        if (isBulkMessage) {
            // adhocCount selects the plural form and is the first format argument, with the group
            // name second; e.g. 1 picks the singular text.
            adhocNoteView!!.text = resources.getQuantityString(
                R.plurals.event_send_seperate_messages_none_members_note,
                adhocCount,
                adhocCount,
                groupName
            )
        } else {
            adhocNoteView!!.text = resources.getQuantityString(
                R.plurals.event_create_group_chat_none_members_note,
                adhocCount,
                adhocCount,
                groupName
            )
        }
    }

    private fun updateAgeLimitView() {
        if (ageLimitView == null) {
            return
        }
        var visibleCount = 0
        // With no underage invitees both rows keep their old visibility but the container below
        // hides them.
        if (belowAgeLimitCount > 0) {
            val ageLimitNote = ageLimitNote
            if (ageLimitNote.isNotEmpty()) {
                ageLimitNoteView?.visibility = View.VISIBLE
                ageLimitNoteView?.text = ageLimitNote
                visibleCount++
            } else {
                ageLimitNoteView?.visibility = View.GONE
            }
            // The bypass row needs both switch support and permission.
            if (supportBypassAgeLimitSwitch() && hasBypassPermission()) {
                ageLimitBypassView?.visibility = View.VISIBLE
                visibleCount++
            } else {
                ageLimitBypassView?.visibility = View.GONE
            }
        }
        // The container shows only if at least one child row was made visible.
        ageLimitView!!.visibility = if (visibleCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Bulk mode uses the separate-message wording, otherwise the group-message wording.
     */
    val ageLimitNote: CharSequence
        get() = if (isBulkMessage) getString(R.string.bellenor_send_seperate_message_chat_age_limit_note) else getString(
            R.string.bellenor_send_group_message_chat_age_limit_note
        )

    abstract fun isAdhocInvitee(invitee: Invitee?): Boolean

    val selectedProfilesCount: Int
        get() {
            // Zero when no adapter is set.
            var count = 0
            val adapter = getListAdapter()
            if (adapter != null) {
                count = adapter.allSelectedCount
            }
            return count
        }

    val selectedProfileGids: Set<String>
        get() {
            val gids = HashSet<String>()
            // The validator is chosen once, so all invitees are filtered by the same bypass state.
            val validator = if (this.isBypassChatAgeLimit()) this.bypassValidator else this.standardValidator
            val adapter = getListAdapter()
            if (adapter != null) {
                val selection = adapter.allSelectedItems
                if (selection != null) {
                    for (invitee in selection) {
                        // A set removes duplicates when the same profile is valid under several
                        // selected invitees.
                        gids.addAll(invitee.getValidProfileGids(validator))
                    }
                }
            }
            return gids
        }

    abstract fun onCreateListAdapter(): BaseInviteesAdapter
    abstract val orderedSectionIds: Array<String>?

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        val item = l.getItemAtPosition(position)
        // Header rows are not Invitee items and are ignored; a click flips the item's selection.
        if (item is Invitee) {
            val adapter = getListAdapter()
            if (adapter != null) {
                adapter.setItemSelected(item.gid, !adapter.isItemSelected(item.gid))
            }
        }
    }

    @CallSuper
    fun onInviteesUpdated(invitees: Map<String, List<Invitee>>) {
        // Counts are built locally and written to the fields only after the adapter is updated.
        val disabledGids = HashSet<String?>()
        var adhocCount = 0
        var belowAgeLimitCount = 0
        for (sectionInvitees in invitees.values) {
            for (invitee in sectionInvitees) {
                if (isInviteeDisabled(invitee)) {
                    disabledGids.add(invitee.gid)
                }
                if (isAdhocInvitee(invitee)) {
                    adhocCount++
                } else if (isInviteeUnderage(invitee)) {
                    belowAgeLimitCount++
                }
            }
        }
        val adapter = getListAdapter()
        if (adapter != null) {
            // Notifications are suppressed during the batch and sent once at the end.
            adapter.setNotifyOnChange(false)
            // Each refreshed section is removed from these keys; whatever remains afterwards is
            // dropped from the adapter.
            val localKeys = adapter.sectionIds
            adapter.updateDisabledItems(disabledGids, null)
            val sectionKeys = orderedSectionIds
            // With an ordered list, only listed sections are shown, in that order; e.g. order
            // [a,b] with data {a,c} updates a, ignores c and removes b if present.
            if (sectionKeys != null && sectionKeys.size > 0) {
                for (sectionKey in sectionKeys) {
                    val sectionInvitees = invitees[sectionKey]
                    if (sectionInvitees != null) {
                        adapter.updateSection(sectionKey, adapter.sort(sectionInvitees))
                        localKeys.remove(sectionKey)
                    }
                }
            } else {
                // Without an order, every section in the map is used in the map's order.
                for (sectionKey in invitees.keys) {
                    val sectionInvitees = invitees[sectionKey]
                    if (sectionInvitees != null) {
                        adapter.updateSection(sectionKey, adapter.sort(sectionInvitees))
                        localKeys.remove(sectionKey)
                    }
                }
            }
            for (sectionKey in localKeys) {
                adapter.removeSection(sectionKey)
            }
            // Runs before the notify so the preselected sections appear in the same refresh.
            selectPendingSections(adapter)
            adapter.notifyDataSetChanged()
        }
        this.adhocCount = adhocCount
        this.belowAgeLimitCount = belowAgeLimitCount
        updateAdhocNoteView()
        updateAgeLimitView()
        // Disabled rows and selection may have changed, so the FAB is refreshed.
        invalidateExtendedFab()
    }

    fun getInviteeStatusText(invitee: Invitee, disabled: Boolean): CharSequence? {
        // Non-member status wins over the age check.
        if (isAdhocInvitee(invitee)) {
            return getString(R.string.chat_recipient_not_group_member_subtitle)
        }
        if (isInviteeUnderage(invitee)) {
            // With guardians the text appends the count, e.g. 2 guardians gives the base text
            // followed by the plural phrase in parentheses; with none a separate message is
            // returned. Eligible members get null.
            val parentsCount = invitee.guardiansCount
            if (invitee.guardiansCount == 0) {
                return getString(R.string.chat_recipient_below_chat_age_limit_without_guardians_subtitle)
            } else {
                val text = getString(R.string.chat_recipient_below_chat_age_limit_subtitle)
                if (parentsCount > 0) {
                    val moreText = resources.getQuantityString(R.plurals.event_x_guardians, parentsCount, parentsCount)
                    return "$text ($moreText)"
                }
                return text
            }
        }
        return null
    }
}
