/*
 * Lets a user pick the members of a new subgroup from the people who responded to or attended a
 * bellenor, then creates that subgroup. onCreate checks the intent extras, installs the adapter,
 * starts watching the group and loads the bellenor in a coroutine. onBellenorLoaded sorts the
 * respondents into either attendance sets or response-type sets and seeds a preselection, and only
 * then starts observing memberships. Each memberships emission rebuilds the adapter's sections
 * from those shared sets. The extended FAB merges the ticked ids with any preselected admins and
 * runs CreateSubgroupUseCase, which returns a result and closes the screen on success.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.domain.usecase.group.CreateSubgroupUseCase
import com.bellenor.sdk.domain.usecase.bellenor.QueryBellenorUseCase
import com.bellenor.sdk.ui.navigation.getStringArrayList
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.adapters.SectionListPickerAdapter
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.FilterHighlight
import com.bellenor.view.widgets.ListSectionHeaderView
import com.bellenor.view.widgets.PersonItemView
import kotlinx.coroutines.launch

/**
 * Subgroup creation picking the members from the recipients of an event.
 */
class CreateSubgroupFromBellenorActivity : AbstractBellenorListActivity() {

    /**
     * Keys and section ids shared between the launching screen, this activity and MembersAdapter.
     */
    companion object {
        const val EXTRA_SUBGROUP = "subgroup"
        const val EXTRA_SELECTED_ADMINS = "selected_admins"

        /**
         * Section ids are the keys passed to addSection and matched in getSectionLabel. Any id not
         * listed there falls to the else branch and gets the "other members" label.
         */
        private const val SECTION_OTHER = "other"
        private const val SECTION_GOING = "going"
        private const val SECTION_WAITING = "waiting"
        private const val SECTION_UNANSWERED = "unanswered"
        private const val SECTION_DECLINED = "declined"
        private const val SECTION_ATTENDED = "attended"
        private const val SECTION_ABSENT = "absent"

        /**
         * Builds the launch intent. The literal keys "group_gid" and "bellenor_gid" must match the
         * reads in groupGid and onCreate. The admin list is stored only when it is non-empty, so
         * an empty list reads back as absent and no items are disabled.
         */
        fun createIntent(
            context: Context,
            groupGid: String,
            subgroup: NewSubgroup,
            selectedAdmins: ArrayList<String>?,
            bellenorGid: String
        ): Intent {
            return Intent(context, CreateSubgroupFromBellenorActivity::class.java).putExtra("group_gid", groupGid).apply {
                putExtra(EXTRA_SUBGROUP, subgroup)
                putExtra("bellenor_gid", bellenorGid)
                if (!selectedAdmins.isNullOrEmpty()) {
                    putStringListSmart(EXTRA_SELECTED_ADMINS, selectedAdmins)
                }
            }
        }
    }

    /**
     * Resolves to an empty string when the extra is missing, and onCreate finishes in that case.
     * The same value keys both view models.
     */
    private val groupGid: String by lazy { intent.getStringExtra("group_gid").orEmpty() }

    private lateinit var subgroup: NewSubgroup

    private var bellenor: Bellenor? = null
    private var group: Group? = null

    /**
     * Maps a response type to recipient ids. It is filled only on the non-attendance path of
     * onBellenorLoaded. ACCEPTED_UNCONFIRMED is folded into ACCEPTED_CONFIRMED there, so it never
     * appears as a key.
     */
    private val responseMemberMap = hashMapOf<BellenorResponseType, MutableSet<String?>>()
    /**
     * Together with absentMembers, this is filled only when the bellenor is registered and some
     * respondent has an attendance status. If either set is non-empty, onMembershipsLoaded uses
     * the Attended/Absent layout instead of the response layout.
     */
    private val attendedMembers = hashSetOf<String?>() // Attendance
    private val absentMembers = hashSetOf<String?>() // Attendance

    /**
     * Holds a value only between onBellenorLoaded and the first non-empty memberships emission; it
     * is null at every other time.
     */
    private var initialSelectedMembers: MutableSet<String?>? = null
    /**
     * Admin ids from the launching screen. They are handed to the adapter as disabled items and
     * are always added to the member set when the subgroup is created.
     */
    private var selectedAdmins: ArrayList<String>? = null

    /**
     * The view model is stored under "<canonical name>:<groupGid>", so each group gid gets its own
     * instance in this activity's store. The factory ignores modelClass and always builds the
     * model from the key.
     */
    private val groupViewModel: GroupViewModel by lazy {
        val store = viewModelStore
        val key = provideGroupViewModelKey()
        val canonicalName = GroupViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                createGroupViewModel(key) as T
        }).get("$canonicalName:$key", GroupViewModel::class.java)
    }
    private fun provideGroupViewModelKey(): String = groupGid
    private fun createGroupViewModel(key: String): GroupViewModel = GroupViewModel(key)

    /**
     * Built the same way as groupViewModel: one instance per group gid in the store, under a key
     * that includes the class name.
     */
    private val membershipsViewModel: MembershipsViewModel by lazy {
        val store = viewModelStore
        val key = provideMembershipsKey()
        val canonicalName = MembershipsViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                createMembershipsViewModel(key) as T
        }).get("$canonicalName:$key", MembershipsViewModel::class.java)
    }
    private fun provideMembershipsKey(): String = groupGid
    private fun createMembershipsViewModel(key: String): MembershipsViewModel =
        MembershipsViewModel(key)

    private val comparator = Person.NameComparator()

    /**
     * Returns null until onCreate installs the MembersAdapter.
     */
    override fun getListAdapter() = super.getListAdapter() as MembersAdapter?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parcelableSubgroup: NewSubgroup? = intent.getParcelableExtra(EXTRA_SUBGROUP)
        val bellenorGid: String? = intent.getStringExtra("bellenor_gid")

        // All three extras are required. The activity finishes before setContentView, so none of
        // the observers or loads are started.
        if (groupGid.isEmpty() || parcelableSubgroup == null || bellenorGid.isNullOrEmpty()) {
            finish()
            return
        }
        subgroup = parcelableSubgroup

        setContentView(R.layout.activity_create_subgroup_from_bellenor)

        initializeBaseViews()

        MembersAdapter(this, ImageLoader.from(this)).apply {
            setListAdapter(this)
            // Reads the admin extra through the navigation helper. It is assigned to
            // selectedAdmins and registered with the adapter only when the extra is present.
            selectedAdmins = getStringArrayList(EXTRA_SELECTED_ADMINS)?.let { admins ->
                updateDisabledItems(null, admins)
                admins
            }
        }

        // Each group emission runs the visibility and permission check, so losing MANAGE_SETTINGS
        // while the screen is open closes it.
        groupViewModel.observeGroup(this) { group: Group? -> onGroupLoaded(group) }

        lifecycleScope.launch {
            // A bellenor that cannot be loaded closes the screen.
            val bellenor = QueryBellenorUseCase(bellenorGid).invoke() ?: return@launch finish()
            onBellenorLoaded(bellenor)
        }

        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? =
        inflateExtendedFab(R.id.content_root_view, R.layout.efab_done)

    override fun onExtendedFabClick() {
        // Ignores taps while a creation request is still running, so the same subgroup is not
        // submitted twice.
        if (isInModalProgress) {
            return
        }

        val adapter = getListAdapter() ?: return
        // Because this is a set, admins who were also ticked are counted once. For example, ticked
        // {a, b} and admins {b, c} give {a, b, c}.
        val selectedMembers =
            hashSetOf<String>().also {
                it.addAll(adapter.allSelectedItemIds)
                selectedAdmins?.let(it::addAll)
            }

        // The use case runs under the modal progress. On success the Subgroup goes to
        // onSubgroupCreated; on failure an error toast is shown and the screen stays open.
        withModalProgress {
            CreateSubgroupUseCase(groupGid, subgroup.copy(membershipIds = selectedMembers)).invoke()
        }.onSuccess { onSubgroupCreated(it) }.onFailure { ToastHelper.toastError(it) }
    }

    private fun onGroupLoaded(group: Group?) {
        // Closes the screen when the group is missing, not visible, or the user cannot manage its
        // settings.
        if (group == null || !group.isVisible || !group.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
            finish()
            return
        }
        this.group = group

        // Redraws the list so the "other members" header shows the newly known group name.
        getListAdapter()?.notifyDataSetChanged()
    }

    /**
     * Null or empty lists are skipped, so no section is added without members. The adapter must
     * already be installed.
     */
    private fun addSection(sectionId: String, sectionMembers: ArrayList<Membership>?) {
        if (!sectionMembers.isNullOrEmpty()) {
            getListAdapter()!!.addSection(sectionId, sectionMembers)
        }
    }

    private fun onMembershipsLoaded(result: List<Membership>) {
        // An empty emission leaves the current list as it is and keeps any pending preselection
        // for the next emission.
        if (result.isEmpty()) {
            return
        }

        val adapter = getListAdapter() ?: return

        // The bellenor-derived selection is used only on the first memberships load and then cleared.
        // Later emissions rebuild the list from whatever the user has ticked, so a refresh never
        // resets their picks.
        val initialSelectedMembers =
            initialSelectedMembers?.also { this.initialSelectedMembers = null }
                ?: adapter.allSelectedItemIds

        // Change notifications are turned off while the list is rebuilt; the single
        // notifyDataSetChanged at the end redraws it once.
        adapter.setNotifyOnChange(false)
        adapter.clear()

        // Collects every id placed in a bellenor-derived section, so the "other" section gets only
        // the remaining members.
        val usedMemberGids = hashSetOf<String?>()

        // determine member groups
        val groupMembers = ArrayList<Membership>()
        // Only entries with isMember are indexed by id. Recipients without such a membership are
        // later skipped, and the preselection is trimmed to these keys.
        val memberGidMap = hashMapOf<String?, Membership>()
        result.filter { it.isMember }.associateByTo(memberGidMap) { it.id }

        // filter out non-memberships from initial selection
        initialSelectedMembers.retainAll(memberGidMap.keys)

        // sections
        if (attendedMembers.isNotEmpty() || absentMembers.isNotEmpty()) {
            // Attended / Absent

            // populate the sections
            val attendedMembersList = ArrayList<Membership>(attendedMembers.size)
            val absentMembersList = ArrayList<Membership>(absentMembers.size)
            // Ids with no matching membership are skipped silently, so a section may end up with
            // fewer people than the bellenor lists.
            for (memberId in attendedMembers) {
                memberGidMap[memberId]?.let { member ->
                    usedMemberGids.add(memberId)
                    attendedMembersList.add(member)
                }
            }

            for (memberId in absentMembers) {
                memberGidMap[memberId]?.let { member ->
                    usedMemberGids.add(memberId)
                    absentMembersList.add(member)
                }
            }
            // Each section is sorted with the Person name comparator, so order within a section
            // does not depend on set iteration.
            attendedMembersList.sortWith(comparator)
            absentMembersList.sortWith(comparator)

            addSection(SECTION_ATTENDED, attendedMembersList)
            addSection(SECTION_ABSENT, absentMembersList)

        } else {
            // Going / Waiting / Unanswered / Declined

            val memberSectionsMap = hashMapOf<BellenorResponseType, ArrayList<Membership>>()

            // populate the sections
            for ((responseType, membersIds) in responseMemberMap) {
                // An entry is created for every response type, even an empty one; addSection then
                // skips the empty ones.
                val sectionMembers = ArrayList<Membership>()
                memberSectionsMap[responseType] = sectionMembers
                for (memberGid in membersIds) {
                    memberGidMap[memberGid]?.let { member ->
                        usedMemberGids.add(memberGid)
                        sectionMembers.add(member)
                    }
                }
                if (sectionMembers.isNotEmpty()) {
                    sectionMembers.sortWith(comparator)
                }
            }

            // add sections
            addSection(SECTION_GOING, memberSectionsMap[BellenorResponseType.ACCEPTED_CONFIRMED])
            addSection(SECTION_WAITING, memberSectionsMap[BellenorResponseType.ACCEPTED_WAITING])
            addSection(SECTION_UNANSWERED, memberSectionsMap[BellenorResponseType.UNANSWERED])
            addSection(SECTION_DECLINED, memberSectionsMap[BellenorResponseType.DECLINED])
        }

        // Members who were not placed in any bellenor section go to the trailing "other" section.
        for (member in result) {
            if (member.isMember && !usedMemberGids.contains(member.id)) {
                groupMembers.add(member)
            }
        }
        if (groupMembers.isNotEmpty()) {
            groupMembers.sortWith(comparator)
            addSection(SECTION_OTHER, groupMembers)
        }

        // Selection is reapplied after clear(), either from the bellenor seed on the first load or
        // from the user's earlier picks.
        if (initialSelectedMembers.isNotEmpty()) {
            for (selectedId in initialSelectedMembers) {
                adapter.setItemSelected(selectedId, true)
            }
        }

        adapter.notifyDataSetChanged()
        // Refreshes the FAB after the selection changes.
        invalidateExtendedFab()
    }

    /**
     * Toggles one member's selection. Rows that are not a Membership, such as section headers, are
     * ignored.
     */
    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        val membership = l.getItemAtPosition(position)
        val adapter = getListAdapter()
        if (membership is Membership && adapter != null) {
            adapter.setItemSelected(membership.id, !adapter.isItemSelected(membership.id))
            invalidateExtendedFab()
        }
    }

    // //////////////////////////////////////////////////////////////////////
    // Bellenor
    // //////////////////////////////////////////////////////////////////////
    fun onBellenorLoaded(bellenor: Bellenor) {
        this.bellenor = bellenor

        // The fresh set becomes the pending preselection, and this local reference fills it in the
        // loops below.
        val selectedMembers: MutableSet<String?>? = HashSet<String?>().also { initialSelectedMembers = it }
        val respondents = bellenor.respondents

        // The attendance layout is used only for a registered bellenor with at least one
        // attendance status. Respondents with no status are then left out of both sets.
        if (bellenor.isRegistered && respondents.any { null != it.attendanceStatus }) {
            // Attended / Absent section
            for (respondent in respondents) {
                val attendanceStatus = respondent.attendanceStatus ?: continue
                val recipientId = respondent.recipientId
                // Attended recipients are preselected; absent ones are listed but left unticked.
                if (attendanceStatus.isAttended) {
                    attendedMembers.add(recipientId)
                    selectedMembers?.add(recipientId)
                } else {
                    absentMembers.add(recipientId)
                }
            }
        } else {
            // Going / Waiting / Unanswered / Declined sections
            for (respondent in bellenor.respondents) {
                var statusType = respondent.responseType
                // Unconfirmed acceptances are shown and preselected with the confirmed ones under
                // "Going".
                if (statusType === BellenorResponseType.ACCEPTED_UNCONFIRMED) {
                    statusType = BellenorResponseType.ACCEPTED_CONFIRMED
                }
                // Only membership recipients are recorded; other recipient types are dropped.
                if (respondent.recipientType === BellenorRecipientType.MEMBERSHIP) {
                    val memberIds = responseMemberMap.getOrPut(statusType) { hashSetOf() }
                    memberIds.add(respondent.recipientId)
                    if (statusType === BellenorResponseType.ACCEPTED_CONFIRMED) {
                        selectedMembers?.add(respondent.recipientId)
                    }
                }
            }
        }

        // Memberships are observed only after the response and attendance sets are filled, so
        // every onMembershipsLoaded call sees them. It also guarantees bellenor is set before any
        // section label dereferences it.
        membershipsViewModel.observeMemberships(this) { memberships: List<Membership> -> onMembershipsLoaded(memberships) }
    }

    private fun onSubgroupCreated(subgroup: Subgroup) {
        // The result is set before the confirmation is shown, so the caller receives the new
        // subgroup even if the user leaves from the dialog.
        setResult(RESULT_OK, CreateSubgroupActivity.createResult(this, subgroup))
        Confirmations.confirmToViewSubgroupAfterCreated(this, subgroup) { finish() }
    }

    /**
     * Inner class so it can read the activity's bellenor and group when building labels.
     */
    inner class MembersAdapter(context: Context, private val imageLoader: ImageLoader) : SectionListPickerAdapter<Membership>(context), FilterHighlight {

        /**
         * A tap on a header's check toggles the selection of the whole section.
         */
        private val sectionCheckListener = ListSectionHeaderView.OnCheckClickListener(::forwardSectionCheck)

        private fun forwardSectionCheck(sectionId: String?) {
            toggleSectionSelection(sectionId)
        }

        override fun getItemId(item: Membership) = item.id

        override fun getItemName(item: Membership): String? = item.displayName

        /**
         * Reuses convertView when possible and sets up the check listener only on newly inflated
         * headers. A non-empty label gets its item count appended, for example "Going (3)".
         */
        override fun getSectionHeaderView(sectionId: String?, position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView as ListSectionHeaderView?
                ?: (LayoutInflater.from(context).inflate(R.layout.list_section_header_view, parent, false) as ListSectionHeaderView).apply {
                    setCheckVisible(true)
                    setOnCheckClickListener(sectionCheckListener)
                }
            var label: CharSequence = getSectionLabel(sectionId)
            if (!TextUtils.isEmpty(label)) {
                label = StringBuilder(label).append(" (").append(getSectionItemsCount(position)).append(")")
            }
            view.setTitle(label)
            view.updateDivider(this, position)
            view.updateCheck(this, sectionId)
            return view
        }

        override fun getSectionItemView(sectionId: String?, sectionPosition: Int, sectionItemPosition: Int, sectionItemsCount: Int, item: Membership, convertView: View?, parent: ViewGroup?): View {
            val view = convertView as PersonItemView?
                ?: (LayoutInflater.from(context).inflate(R.layout.person_item_view, parent, false) as PersonItemView).apply {
                    setCheckIconVisible(true)
                }

            // A null value means the item is selectable normally. A non-null value marks a locked
            // item, which is drawn disabled with that value as its check state.
            val disabledSelected: Boolean? = isItemDisabledSelected(item.id)
            val selected = disabledSelected ?: isItemSelected(item.id)

            view.apply {
                setAvatar(imageLoader, item.avatar?.url)
                setPrimaryName(highlightFilterText(item.displayName))
                setContactType(item)
                setDisabled(disabledSelected != null)
                setCheckIconChecked(selected)
                setStatusText(if (disabledSelected != null) disabledStatusText(item, selected) else null)
                setColors(item.colors?.filterNotNull())
            }

            return view
        }

        /**
         * The Going and Declined labels depend on whether the bellenor is an availability request.
         * Until the group loads, the "other" label uses an empty group name.
         */
        override fun getSectionLabel(sectionId: String?): CharSequence = when (sectionId) {
            SECTION_ATTENDED -> getString(R.string.event_attended)
            SECTION_ABSENT -> getString(R.string.event_not_attended)
            SECTION_GOING -> when {
                bellenor!!.isAvailability() -> getString(R.string.ar_available)
                else -> getString(R.string.event_attending)
            }
            SECTION_WAITING -> getString(R.string.event_waiting_list)
            SECTION_UNANSWERED -> getString(R.string.event_not_answered)
            SECTION_DECLINED -> when {
                bellenor!!.isAvailability() -> getString(R.string.ar_unavailable)
                else -> getString(R.string.event_declined)
            }
            else -> getString(R.string.group_members_other_of, group?.name ?: "")
        }

        private fun disabledStatusText(member: Membership, isDisabledSelected: Boolean) = when {
            isDisabledSelected -> getString(R.string.group_already_member)
            else -> getString(R.string.group_already_member)
        }

        /**
         * Headers are always shown for sections with items; for empty sections the base adapter
         * decides.
         */
        override fun isSectionHeaderVisible(sectionId: String?, sectionIndex: Int, sectionSize: Int, sectionsCount: Int) =
            sectionSize > 0 || super.isSectionHeaderVisible(sectionId, sectionIndex, sectionSize, sectionsCount)

    }

}
