/*
 * Shows a group's invitees in a sectioned picker list and works out which of their profiles a
 * message can go to. onCreate(layoutResID) builds the adapter and starts observing the group and
 * its chat age eligibility. Group results go through onGroupUpdated, eligibility results through
 * onChatValidationRequired, and invitee maps through onInviteesUpdated. Shared state
 * (chatAgeEligibility, the bypass switch flag and the adhoc and underage counts) decides which
 * invitees are disabled, which header notes show and what selectedProfileGids returns. Header
 * views exist only after onListViewCreated, so every update method skips them while they are null.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.ui.viewmodel.chat.ChatEligibilityViewModel
import com.bellenor.sdk.ui.viewmodel.group.DynamicGroupViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.BaseInviteesAdapter2
import com.bellenor.view.adapters.BaseInviteesAdapter2.Invitee
import com.bellenor.view.adapters.BaseInviteesAdapter2.Invitee.ProfileValidator
import com.bellenor.view.adapters.SectionListPickerAdapter

abstract class MessageInviteesActivity2 : AbstractBellenorListActivity() {

  /**
   * Until an eligibility result has arrived, both validators reject every profile gid;
   * bypassValidator asks isEligible, standardValidator asks isStandard.
   */
  private val bypassValidator = ProfileValidator { gid ->
    chatAgeEligibility?.isEligible(gid) ?: false
  }
  private val standardValidator = ProfileValidator { gid ->
    chatAgeEligibility?.isStandard(gid) ?: false
  }

  protected var group: Group? = null
    private set

  private val groupViewModel: DynamicGroupViewModel by viewModels()

  private val chatEligibilityViewModel: ChatEligibilityViewModel by viewModels()

  private var chatAgeEligibility: ChatAgeEligibility? = null
  /**
   * Mirrors the header's bypass switch; it has an effect only when hasBypassPermission() is true.
   */
  private var bypassChatAgeLimit = false

  /**
   * Sections from EXTRA_SELECT_SECTIONS that wait until the adapter can select all, then are
   * applied once and cleared.
   */
  private var pendingSelectSections: Set<String>? = null

  private var adhocCount = 0
  private var adhocNoteView: TextView? = null

  private var belowAgeLimitCount = 0
  private var ageLimitView: View? = null
  private var ageLimitNoteView: TextView? = null
  private var ageLimitBypassView: View? = null

  override fun getListAdapter(): BaseInviteesAdapter2? {
    return super.getListAdapter() as BaseInviteesAdapter2?
  }

  protected abstract fun isAdhocInvitee(invitee: Invitee?): Boolean

  protected abstract fun onCreateListAdapter(): BaseInviteesAdapter2

  protected fun supportBypassAgeLimitSwitch(): Boolean {
    return true
  }

  /**
   * Bypass needs permission. With permission, it is on if the switch is on or switch support is
   * off. Example: permission true, support true, switch off gives false.
   */
  private val isBypassChatAgeLimit: Boolean
    get() = hasBypassPermission() && (bypassChatAgeLimit || !supportBypassAgeLimitSwitch())

  private fun hasBypassPermission(): Boolean {
    return chatAgeEligibility?.canBypassLimit() ?: false
  }

  val isBulkMessage: Boolean
    get() = intent.getBooleanExtra(EXTRA_BULK_MESSAGE, false)

  /**
   * Uses the validator that matches the current bypass state, and the set merges a profile gid
   * that several selected invitees share.
   */
  protected val selectedProfileGids: Set<String>
    get() {
      val profileGids = HashSet<String>()
      val validator = if (this.isBypassChatAgeLimit) bypassValidator else standardValidator
      listAdapter?.allSelectedItems?.forEach { invitee ->
        profileGids.addAll(invitee.getValidProfileGids(validator))
      }
      return profileGids
    }

  /**
   * Counts selected items as the adapter reports them, with no validation, so it can differ from
   * the size of selectedProfileGids.
   */
  val selectedProfilesCount: Int
    get() = listAdapter?.allSelectedCount ?: 0

  protected abstract val orderedSectionIds: Array<String>?

  protected fun monitorOnGroup(groupGid: String?) {
    // A null or empty gid leaves the view model's earlier group id in place.
    if (!groupGid.isNullOrEmpty()) {
      groupViewModel.setGroupId(groupGid)
    }
  }

  protected fun monitorOnChatEligibility(groupGid: String?) {
    if (!groupGid.isNullOrEmpty()) {
      chatEligibilityViewModel.setGroupId(groupGid)
    }
  }

  protected fun onCreate(layoutResID: Int) {
    setContentView(layoutResID)
    initializeBaseViews()
    // An empty array leaves pendingSelectSections null, so nothing is auto-selected.
    intent.getStringArrayExtra(EXTRA_SELECT_SECTIONS)?.let { sections ->
      if (sections.isNotEmpty()) {
        pendingSelectSections = sections.toHashSet()
      }
    }
    // The title is set unless the caller passes false; bulk mode picks the separate-messages
    // title.
    if (intent.getBooleanExtra(EXTRA_AUTO_SET_TITLE, true)) {
      if (intent.getBooleanExtra(EXTRA_BULK_MESSAGE, false)) {
        setTitle(R.string.bellenor_send_separate_title)
      } else {
        setTitle(R.string.bellenor_create_group_chat_title)
      }
    }

    val adapter = onCreateListAdapter()
    // Only item and section selection changes refresh the extended FAB; the other two callbacks do
    // nothing.
    adapter.setOnSelectionChangedListener(object : SectionListPickerAdapter.OnSelectionChangedListener {
      override fun onSelectionChanged() {}

      override fun onItemSelectionChanged(sectionName: String?, item: String?, selected: Boolean) {
        invalidateExtendedFab()
      }

      override fun onSectionSelectionChanged(sectionName: String?, selected: Boolean) {
        invalidateExtendedFab()
      }

      override fun onToggleAllSelect(sectionName: String?, allSelected: Boolean) {}
    })
    setListAdapter(adapter)
    setHasExtendedFab()

    // A missing or hidden group closes the screen instead of updating it.
    observeDataStateOnStarted(
      data = groupViewModel.group,
      owner = this,
    ) { group ->
      if (group == null || !group.isVisible) {
        finish()
      } else {
        onGroupUpdated(group)
      }
    }

    chatEligibilityViewModel.observeAgeEligibility(this) { ageEligibility ->
      if (ageEligibility != null) {
        onChatValidationRequired(ageEligibility)
      }
    }
  }

  /**
   * Runs from both onInviteesUpdated and updateDisabledInvitees, so pending sections get applied
   * on whichever call first finds canSelectAll() true.
   */
  private fun selectPendingSections(adapter: BaseInviteesAdapter2) {
    val sections = pendingSelectSections
    if (sections != null && adapter.canSelectAll()) {
      sections.forEach { section ->
        adapter.setSectionAllSelected(section, true)
      }
      pendingSelectSections = null
    }
  }

  @CallSuper
  protected open fun onGroupUpdated(group: Group) {
    this.group = group
    updateAdhocNoteView()
  }

  private fun onChatValidationRequired(chatAgeEligibility: ChatAgeEligibility) {
    this.chatAgeEligibility = chatAgeEligibility
    // Underage invitees are counted only when chat can start and the age limit is positive; adhoc
    // invitees are never counted. Example: limit 13 with two non-adhoc underage invitees gives
    // belowAgeLimitCount 2, while limit 0 gives 0.
    if (chatAgeEligibility.canStartChat() && chatAgeEligibility.ageLimit > 0) {
      listAdapter?.let { adapter ->
        belowAgeLimitCount = 0
        adapter.visit { invitee ->
          if (!isAdhocInvitee(invitee) && isInviteeUnderage(invitee)) {
            belowAgeLimitCount++
          }
        }
      }
    } else {
      belowAgeLimitCount = 0
    }
    // A new eligibility changes what the validators return, so the disabled set and the age limit
    // header must be rebuilt.
    updateDisabledInvitees()
    updateAgeLimitView()
  }

  @CallSuper
  protected fun onInviteesUpdated(inviteesMap: Map<String, List<Invitee>>) {
    // Update list adapter
    val disabledProfileGids = HashSet<String>()
    // Local counters are written to the fields only after the loop, so the header updates see
    // consistent totals.
    var adhocCount = 0
    var belowAgeLimitCount = 0
    inviteesMap.values.forEach { inviteeList ->
      inviteeList.forEach { invitee ->
        if (isInviteeDisabled(invitee)) {
          disabledProfileGids.add(invitee.gid)
        }
        // An adhoc invitee counts only as adhoc, never as underage, even when it would also be
        // underage.
        if (isAdhocInvitee(invitee)) {
          adhocCount++
        } else if (isInviteeUnderage(invitee)) {
          belowAgeLimitCount++
        }
      }
    }
    this.listAdapter?.let { listAdapter ->
      listAdapter.setNotifyOnChange(false)
      // Each section that gets updated is removed from this set, and the sections left at the end
      // are removed from the adapter, so sections missing from the map disappear.
      val sectionIds = listAdapter.sectionIds
      listAdapter.updateDisabledItems(disabledProfileGids, null)
      val orderedSectionIds = orderedSectionIds
      // Without an order, sections follow the map's iteration order. With an order, map sections
      // not named in it are neither added nor kept.
      if (orderedSectionIds.isNullOrEmpty()) {
        inviteesMap.forEach { (section, invitees) ->
          listAdapter.updateSection(
            section,
            listAdapter.sort(invitees),
          )
          sectionIds.remove(section)
        }
      } else {
        orderedSectionIds.forEach { section ->
          inviteesMap[section]?.let { invitees ->
            listAdapter.updateSection(
              section,
              listAdapter.sort(invitees),
            )
            sectionIds.remove(section)
          }
        }
      }
      sectionIds.forEach { section ->
        listAdapter.removeSection(section)
      }
      selectPendingSections(listAdapter)
      listAdapter.notifyDataSetChanged()
    }

    this.adhocCount = adhocCount
    this.belowAgeLimitCount = belowAgeLimitCount
    updateAdhocNoteView()
    updateAgeLimitView()
    invalidateExtendedFab()
  }

  /**
   * Adhoc invitees are always disabled; any other invitee is disabled when none of its profiles
   * passes the validator for the current bypass state.
   */
  protected fun isInviteeDisabled(invitee: Invitee): Boolean {
    return when {
      isAdhocInvitee(invitee) -> true
      isBypassChatAgeLimit -> invitee.getValidProfilesCount(bypassValidator) < 1
      else -> invitee.getValidProfilesCount(standardValidator) < 1
    }
  }

  protected fun isInviteeUnderage(invitee: Invitee): Boolean {
    // The invitee marked as self is never underage, and with no eligibility yet nobody is.
    return !invitee.isSelf && chatAgeEligibility?.isUnderage(invitee.profileGid) ?: false
  }

  override fun onListViewCreated(listView: ListView) {
    super.onListViewCreated(listView)
    // The header is a list header view, so its rows come before the adapter's items in the
    // ListView positions.
    val header = layoutInflater.inflate(R.layout.header_message_bellenor_invitees, listView, false)
    listView.addHeaderView(header)
    adhocNoteView = header.findViewById(R.id.adhoc_note)
    // The adhoc note stays hidden until updateAdhocNoteView finds adhoc invitees.
    adhocNoteView?.let { view ->
      view.visibility = View.GONE
    }
    ageLimitView = header.findViewById<View>(R.id.age_limit)?.also { view ->
      ageLimitNoteView = view.findViewById(R.id.age_limit_note)
      // Toggling the switch rebuilds only the disabled set; the header's note and the switch's own
      // visibility are left unchanged.
      ageLimitBypassView = view.findViewById<View>(R.id.age_limit_bypass).also {
        view.findViewById<SwitchCompat>(R.id.age_limit_bypass_switch)
          .setOnCheckedChangeListener { buttonView, isChecked ->
            bypassChatAgeLimit = isChecked
            updateDisabledInvitees()
          }
        view.findViewById<View>(R.id.age_limit_help)?.setOnClickListener {
          MaterialAlertDialogBuilder(this)
            .setTitle(R.string.bellenor_send_message_bypass_chat_age_limit)
            .setMessage(R.string.bellenor_send_message_bypass_chat_age_limit_description)
            .setPositiveButton(R.string.general_ok, null)
            .show()
        }
      }
      // The whole age limit block stays hidden until updateAgeLimitView shows it.
      view.visibility = View.GONE
    }
  }

  override fun onListItemClick(listView: ListView, view: View, position: Int, id: Long) {
    // Header rows are not Invitee items, so clicks on them are ignored; a click on an invitee
    // flips its selected state.
    when (val eventInstance = listView.getItemAtPosition(position)) {
      is Invitee -> {
        listAdapter?.let { listAdapter ->
          listAdapter.setItemSelected(eventInstance.gid, !listAdapter.isItemSelected(eventInstance.gid))
        }
      }
    }
  }

  /**
   * Rebuilds the disabled set from every invitee the adapter visits, using the current bypass
   * state.
   */
  protected fun updateDisabledInvitees() {
    listAdapter?.let { listAdapter ->
      val disabledProfileGids = HashSet<String>()
      listAdapter.visit { invitee ->
        if (isInviteeDisabled(invitee)) {
          disabledProfileGids.add(invitee.gid)
        }
      }
      listAdapter.updateDisabledItems(disabledProfileGids, null)
      selectPendingSections(listAdapter)
    }
  }

  protected fun updateAdhocNoteView() {
    adhocNoteView?.let { view ->
      view.visibility =  if (adhocCount > 0) View.VISIBLE else View.GONE
      val groupName = group?.name ?: ""
      val resId = if (isBulkMessage) R.plurals.event_send_seperate_messages_none_members_note else R.plurals.event_create_group_chat_none_members_note
      view.text = resources.getQuantityString(resId, adhocCount, adhocCount, groupName)
    }
  }

  private fun updateAgeLimitView() {
    ageLimitView?.let { view ->
      var count = 0
      if (belowAgeLimitCount > 0) {
        val note = ageLimitNote
        if (note.isNotEmpty()) {
          count++
          ageLimitNoteView?.apply {
            visibility = View.VISIBLE
            text = note
          }
        } else {
          ageLimitNoteView?.apply {
            visibility = View.GONE
          }
        }
        // The bypass switch row needs both switch support and bypass permission.
        if (supportBypassAgeLimitSwitch() && hasBypassPermission()) {
          count++
          ageLimitBypassView?.visibility = View.VISIBLE
        } else {
          ageLimitBypassView?.visibility = View.GONE
        }
      }
      view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
  }

  protected val ageLimitNote: CharSequence
    get() {
      return if (isBulkMessage) {
        getString(R.string.bellenor_send_seperate_message_chat_age_limit_note)
      } else {
        getString(R.string.bellenor_send_group_message_chat_age_limit_note)
      }
    }

  protected fun getInviteeStatusText(invitee: Invitee, disabled: Boolean): CharSequence? {
    return when {
      isAdhocInvitee(invitee) -> {
        getString(R.string.chat_recipient_not_group_member_subtitle)
      }
      isInviteeUnderage(invitee) -> {
        val guardiansCount = invitee.guardiansCount
        // Zero guardians gets its own subtitle. A positive count appends the plural guardian count
        // in parentheses, and a negative count shows the plain subtitle.
        when (guardiansCount) {
          0 -> {
            getString(R.string.chat_recipient_below_chat_age_limit_without_guardians_subtitle)
          }
          else -> {
            var text: CharSequence = getString(R.string.chat_recipient_below_chat_age_limit_subtitle)
            if (guardiansCount > 0) {
              val countText = resources.getQuantityString(R.plurals.event_x_guardians, guardiansCount, guardiansCount)
              text = "$text (${countText})"
            }
            text
          }
        }
      }
      else -> null
    }
  }

  companion object {
    const val EXTRA_BULK_MESSAGE = "bulk_message"
    const val EXTRA_AUTO_SET_TITLE = "auto_set_title"
    const val EXTRA_SELECT_SECTIONS = "select_sections"

    /**
     * The auto-title extra is not set here, so onCreate uses its default of true.
     */
    fun setExtras(
      intent: Intent,
      bulkMessage: Boolean,
      selectSections: Array<String>?,
    ): Intent {
      return intent
        .putExtra(EXTRA_BULK_MESSAGE, bulkMessage)
        .putExtra(EXTRA_SELECT_SECTIONS, selectSections)
    }
  }
}
