/*
 * Lets the user pick hosts from a group's admins and keeps the picks in a two-section list
 * adapter. onCreate reads the type, invited and preselected host ids from the intent, sets up the
 * adapter and, when a group id is present, calls initializeGroup. initializeGroup creates
 * per-group view models whose group and admin streams drive the screen. Each admin update refills
 * the main, other and disabled candidate sets and rebuilds the adapter. Profile updates also
 * rebuild it, and the preselected hosts are applied only once, on the first rebuild after admins
 * have loaded.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.ui.navigation.hasEnum
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.sdk.ui.viewmodel.group.GroupProfilesViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.view.adapters.SectionListPickerAdapter
import com.bellenor.view.widgets.ListSectionHeaderView
import com.bellenor.view.widgets.PersonItemView

/**
 * Pick hosts for a Bellenor from a [Membership] list.
 */
abstract class BellenorHostsPickerActivity : AbstractBellenorListActivity() {

    /**
     * The id is the membership's profile id, or the membership id when that is missing or empty;
     * person is whichever Membership, ProfileContext or Profile fetchItem found for it.
     */
    data class HostItem(val id: String, val person: Person)

    private val groupProfilesViewModel: GroupProfilesViewModel by viewModels()

    /**
     * Returns a new list on each read, and an empty one before an adapter is set.
     */
    val selectedHosts: ArrayList<String>
        get() = getListAdapter()?.let { ArrayList(it.getAllSelectedItemIds()) } ?: ArrayList(0)

    val selectedHostsCount: Int
        get() = getListAdapter()?.getAllSelectedCount() ?: 0

    val subgroupsCount: Int
        get() = this.subgroupGids?.size ?: 0

    /**
     * Set only by the first effective initializeGroup call; later calls are ignored while it is
     * non-empty.
     */
    var groupGid: String? = null
        private set
    /**
     * Null or empty means admins are not split, so every admin lands in the main section.
     */
    private var subgroupGids: Set<String>? = null
    private var bellenorType: BellenorType? = null
    /**
     * Passed to the adapter with disabledCandidates on every rebuild and on setInvitedHosts.
     */
    private var invitedHosts: Set<String> = emptySet()
    /**
     * Host ids selected before opening; they are shown even if no longer admins, keep pending
     * admins enabled, and seed the selection once.
     */
    private var originalHosts: Set<String> = emptySet()
    private val mainCandidates = HashSet<String>()
    private val otherCandidates = HashSet<String>()
    private val disabledCandidates = HashSet<String>()
    private val candidateMemberships = HashMap<String, Membership>()
    private var groupProfiles: Map<String, ProfileContext> = emptyMap()
    /**
     * Together with initialSelectionApplied, makes originalHosts be applied exactly once, after
     * real admin data exists, so later rebuilds never reset the user's picks.
     */
    private var adminsLoaded = false
    private var initialSelectionApplied = false
    private var groupViewModel: GroupViewModel? = null
    private var membershipsViewModel: MembershipsViewModel? = null
    private val personComparator: Comparator<Person> = Person.NameComparator()
    private val itemComparator: Comparator<HostItem> =
        Comparator { lhs, rhs ->
            personComparator.compare(lhs.person, rhs.person)
        }

    override fun getListAdapter(): HostsAdapter? {
        return super.getListAdapter() as? HostsAdapter
    }

    /**
     * Only the first call with a non-empty groupGid field unset does anything, so calling it from
     * onCreate and from a subclass cannot create a second set of view models.
     */
    fun initializeGroup(groupGid: String, subgroupGids: Collection<String>?) {
        if (this.groupGid.isNullOrEmpty()) {
            this.groupGid = groupGid
            this.subgroupGids = subgroupGids?.toSet()
            // View models are keyed by group so each group gets its own instance.
            if (groupViewModel == null) {
                // The store key is built from the canonical name plus the group id; classes
                // without a canonical name cannot form a key and fail here.
                val canonicalName = GroupViewModel::class.java.canonicalName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Needed because the view model takes the group id in its constructor; the store
                // calls it only when no instance exists yet under the key.
                val factory = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        GroupViewModel(groupGid) as T
                }
                groupViewModel = ViewModelProvider(viewModelStore, factory)
                    .get("$canonicalName:$groupGid", GroupViewModel::class.java).apply {
                        // Binds to this activity's lifecycle, so updates reach onGroupUpdated only
                        // while it is started.
                        this.group.observeDataStateOnStarted(this@BellenorHostsPickerActivity) {
                            onGroupUpdated(it)
                        }
                    }
            }
            if (membershipsViewModel == null) {
                val canonicalName = MembershipsViewModel::class.java.canonicalName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val factory = object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        MembershipsViewModel(groupGid) as T
                }
                membershipsViewModel = ViewModelProvider(viewModelStore, factory)
                    .get("$canonicalName:$groupGid", MembershipsViewModel::class.java).apply {
                        // Each admin list triggers onAdminsUpdated, which rebuilds candidates from
                        // scratch.
                        this.admins.observeLatestOnStarted(this@BellenorHostsPickerActivity) {
                            onAdminsUpdated(it)
                        }
                    }
            }
            // Lets the profiles view model look up profiles in this group for the ids set in
            // onCreate.
            groupProfilesViewModel.groupId = groupGid
        }
    }

    /**
     * Order matters: the adapter must exist before the profiles observer runs, because
     * rebuildAdapter returns early without it, and originalHosts must be read before it is given
     * to the profiles view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bellenor_hosts_picker)
        initializeBaseViews()
        if (intent.hasEnum(EXTRA_BELLENOR_TYPE)) {
            bellenorType = intent.getStringExtra(EXTRA_BELLENOR_TYPE)?.let {
                // An unknown enum name leaves bellenorType null instead of throwing.
                runCatching { enumValueOf<BellenorType>(it) }.getOrNull()
            }
        }
        if (hasStringList(EXTRA_INVITED_HOSTS)) {
            invitedHosts = getStringList(EXTRA_INVITED_HOSTS)?.toSet() ?: emptySet()
        }
        if (hasStringList(EXTRA_SELECTED_HOSTS)) {
            originalHosts = getStringList(EXTRA_SELECTED_HOSTS)?.toSet() ?: emptySet()
        }
        setListAdapter(HostsAdapter(this, ImageLoader.from(this)))
        groupProfilesViewModel.profiles.observeLatestOnStarted(this) {
            groupProfiles = it
            rebuildAdapter()
        }
        // Profiles are fetched only for preselected hosts, so fetchItem can name hosts that are no
        // longer admins.
        if (originalHosts.isNotEmpty()) {
            groupProfilesViewModel.profileIds = originalHosts
        }
        // Without this extra no group is set up here, and a subclass has to call initializeGroup
        // itself.
        intent.getStringExtra("group_gid").also {
            if (!it.isNullOrEmpty()) {
                initializeGroup(it, if (hasStringList("subgroup_gids")) getStringList("subgroup_gids")?.toSet() else null)
            }
        }
    }

    /**
     * Closes the picker when the group is missing or is no longer visible.
     */
    private fun onGroupUpdated(group: Group?) {
        if (group == null || group.isVisible.not()) {
            finish()
        }
    }

    /**
     * adminsLoaded is set before the rebuild so this rebuild applies the initial selection.
     */
    private fun onAdminsUpdated(admins: List<Membership>) {
        adminsLoaded = true
        buildCandidates(admins)
        rebuildAdapter()
        invalidateExtendedFab()
    }

    /**
     * Example: with subgroup S, admin A in S goes to main, admin B in no listed subgroup goes to
     * other, and pending admin C not preselected goes to both other and disabled. A later
     * membership with the same id replaces the earlier one in candidateMemberships.
     */
    private fun buildCandidates(admins: List<Membership>) {
        val subgroupGids = subgroupGids ?: emptySet()
        mainCandidates.clear()
        otherCandidates.clear()
        disabledCandidates.clear()
        candidateMemberships.clear()
        for (membership in admins) {
            val profileId = membership.profileId?.takeIf { it.isNotEmpty() } ?: membership.id
            // A pending admin who was preselected stays selectable so the user can keep or drop
            // them.
            if (membership.isPending || membership.isAdminPending) {
                if (profileId !in originalHosts) {
                    disabledCandidates.add(profileId)
                }
            }
            if (subgroupGids.isNotEmpty()) {
                val subgroups = membership.subgroups
                if (subgroups.any { subgroupGids.contains(it.id) }) {
                    mainCandidates.add(profileId)
                } else {
                    otherCandidates.add(profileId)
                }
            } else {
                mainCandidates.add(profileId)
            }
            candidateMemberships[profileId] = membership
        }
        // Preserve originally selected hosts even if they’re no longer admins.
        if (originalHosts.isNotEmpty()) {
            for (hostId in originalHosts) {
                if (hostId !in otherCandidates) {
                    mainCandidates.add(hostId)
                }
            }
        }
    }

    /**
     * Sorts both sections by person name, and the filter keeps an id from showing in both
     * sections. Change notifications are turned off during the updates and sent once at the end.
     */
    private fun rebuildAdapter() {
        val adapter = getListAdapter() ?: return
        val mainItems = mainCandidates.map { fetchItem(it) }.sortedWith(itemComparator)
        val otherItems = if (otherCandidates.isEmpty()) {
            null
        } else {
            otherCandidates.filter { !mainCandidates.contains(it) }
                .map { fetchItem(it) }
                .sortedWith(itemComparator)
        }
        val shouldApplyInitialSelection = adminsLoaded && !initialSelectionApplied
        adapter.setNotifyOnChange(false)
        adapter.updateDisabledItems(disabledCandidates, invitedHosts)
        adapter.updateSection(SECTION_MAIN, mainItems)
        if (otherItems != null) {
            adapter.updateSection(SECTION_OTHERS, otherItems)
        } else if (adapter.sectionsCount > 1) {
            adapter.removeSection(SECTION_OTHERS)
        }
        // Only preselected ids that are actually listed are selected; for example originalHosts
        // {a, x} with items {a, b} selects just a.
        if (shouldApplyInitialSelection) {
            val initialSelection = HashSet<String>()
            for (item in mainItems) {
                if (item.id in originalHosts) {
                    initialSelection.add(item.id)
                }
            }
            if (otherItems != null) {
                for (item in otherItems) {
                    if (item.id in originalHosts) {
                        initialSelection.add(item.id)
                    }
                }
            }
            adapter.updateSelectedItems(initialSelection)
            initialSelectionApplied = true
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Prefers the admin membership, then the group profile, then a bare Profile built from the id,
     * so an item is always returned, even before profiles load.
     */
    private fun fetchItem(hostId: String): HostItem {
        val person = candidateMemberships[hostId] ?: groupProfiles[hostId] ?: Profile(hostId)
        return HostItem(hostId, person)
    }

    /**
     * Updates only the adapter's disabled data; the visible list is redrawn on the next change
     * notification.
     */
    fun setInvitedHosts(invitedHosts: Collection<String>?) {
        this.invitedHosts = invitedHosts?.toSet() ?: emptySet()
        getListAdapter()?.updateDisabledItems(disabledCandidates, this.invitedHosts)
    }

    /**
     * Flips the clicked host's selection by id and refreshes the floating button that depends on
     * the count.
     */
    override fun onListItemClick(list: ListView, v: View, position: Int, id: Long) {
        val item = listView?.getItemAtPosition(position)
        if (item is HostItem) {
            val adapter = getListAdapter() ?: return
            val isItemSelected = adapter.isItemSelected(item.id)
            adapter.setItemSelected(item.id, !isItemSelected)
            invalidateExtendedFab()
        }
    }

    fun setProgressVisible(visible: Boolean) {
        findViewById<View>(R.id.progress)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * An inner class so it can read bellenorType and the activity's strings.
     */
    inner class HostsAdapter(context: Context, private val imageLoader: ImageLoader) : SectionListPickerAdapter<HostItem>(context) {
        override fun getItemId(item: HostItem) = item.id

        override fun getItemName(item: HostItem) = item.person.displayName

        /**
         * A disabled host shown as selected reads as already added; one shown as unselected reads
         * as an admin invite pending.
         */
        fun getDisabledStatusText(item: HostItem, selected: Boolean): CharSequence =
            this@BellenorHostsPickerActivity.getString(
                if (selected) R.string.group_already_added
                else R.string.group_admin_invite_pending
            )

        /**
         * One listener is shared by every header view of this adapter.
         */
        private val sectionCheckListener = ListSectionHeaderView.OnCheckClickListener { sectionId ->
            toggleSectionSelection(this, sectionId)
        }

        /**
         * The check listener is attached only when a header is inflated; recycled headers keep the
         * one set then.
         */
        override fun getSectionHeaderView(sectionId: String, sectionIndex: Int, convertView: View?, parent: ViewGroup): View {
            val view = if (convertView == null) {
                (LayoutInflater.from(context).inflate(
                    R.layout.list_section_header_view,
                    parent,
                    false
                ) as ListSectionHeaderView).apply {
                    setCheckVisible(true)
                    setOnCheckClickListener(sectionCheckListener)
                }
            } else {
                convertView as ListSectionHeaderView
            }
            // Any section other than main is treated as the other-admins section.
            if (SECTION_MAIN == sectionId) {
                view.setTitle(R.string.compose_event_suggested_hosts)
                view.setDescription(
                    this@BellenorHostsPickerActivity.getString(
                        if (bellenorType == BellenorType.AVAILABILITY) R.string.compose_ar_hosts_note else R.string.compose_event_hosts_note_3
                    )
                )
            } else {
                view.setTitle(R.string.compose_event_other_admins)
                view.setDescription(null)
            }
            view.updateDivider(this, sectionIndex)
            view.updateCheck(this, sectionId)
            return view
        }

        override fun getSectionItemView(
            sectionId: String,
            sectionIndex: Int,
            positionInSection: Int,
            sectionSize: Int,
            item: HostItem,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val view = if (convertView == null) {
                (LayoutInflater.from(context).inflate(
                    R.layout.person_item_view,
                    parent,
                    false
                ) as PersonItemView).apply {
                    setCheckIconVisible(true)
                }
            } else {
                convertView as PersonItemView
            }
            // A non-null value from isItemDisabledSelected marks the row disabled and fixes its
            // check state; null leaves the row enabled and uses the user's selection.
            val itemId = getItemId(item)
            val itemDisabledSelected = isItemDisabledSelected(itemId)
            val isDisabled = itemDisabledSelected != null
            val isItemSelected = itemDisabledSelected ?: isItemSelected(itemId)
            view.bind(imageLoader, item.person, isDisabled, isItemSelected)
            view.setStatusText(itemDisabledSelected?.let {
                getDisabledStatusText(item, it)
            })
            return view
        }

        /**
         * Shows the header whenever there is one non-empty section, so the main section's note and
         * check stay reachable; other cases use the base rule.
         */
        override fun isSectionHeaderVisible(
            sectionId: String,
            sectionIndex: Int,
            sectionSize: Int,
            sectionsCount: Int
        ): Boolean {
            return if (sectionSize > 0 && sectionsCount == 1) {
                true
            } else {
                super.isSectionHeaderVisible(sectionId, sectionIndex, sectionSize, sectionsCount)
            }
        }
    }

    /**
     * Clears the section if any item in it is selected and selects all only when none are; for
     * example, 2 of 5 selected are all cleared by one tap.
     */
    private fun toggleSectionSelection(
        adapter: HostsAdapter,
        sectionId: String?
    ) {
        if (adapter.isSectionAllSelected(sectionId) || adapter.getSectionSelectedCount(sectionId) >= 1) {
            adapter.setSectionAllSelected(sectionId, false)
        } else {
            adapter.setSectionAllSelected(sectionId, true)
        }
        invalidateExtendedFab()
    }

    companion object {
        /**
         * Section ids used as keys in the adapter and compared in getSectionHeaderView.
         */
        const val SECTION_MAIN = "main"
        const val SECTION_OTHERS = "others"

        const val EXTRA_BELLENOR_TYPE = "bellenor_type"
        const val EXTRA_INVITED_HOSTS = "invited_hosts"
        const val EXTRA_SELECTED_HOSTS = "selected_hosts"

        /**
         * Empty or null lists are left out, so the activity's has-checks see no extra. The group
         * id is always put, even when null; onCreate reads it under the same literal key.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            clazz: Class<out BellenorHostsPickerActivity>,
            bellenorType: BellenorType?,
            groupGid: String?,
            subgroupGids: ArrayList<String>?,
            selectedHosts: ArrayList<String>?,
            invitedHosts: ArrayList<String>?
        ): Intent {
            return Intent(context, clazz).apply {
                bellenorType?.also {
                    putEnum(EXTRA_BELLENOR_TYPE, it)
                }
                putExtra("group_gid", groupGid)
                if (subgroupGids != null && subgroupGids.isNotEmpty()) {
                    putStringListSmart("subgroup_gids", subgroupGids)
                }
                if (selectedHosts != null && selectedHosts.isNotEmpty()) {
                    putStringListSmart(EXTRA_SELECTED_HOSTS, selectedHosts)
                }
                if (invitedHosts != null && invitedHosts.isNotEmpty()) {
                    putStringListSmart(EXTRA_INVITED_HOSTS, invitedHosts)
                }
            }
        }
    }
}
