/*
 * Shows a group's members and administrators in two swipeable tabs. Each tab is a RecyclerView fed
 * by a ConcatAdapter of section adapters. onCreate builds the lists and result launchers, then
 * observes the group through GroupViewModel. Each emission goes through update, which binds the
 * shared Group.Facade into every adapter and refreshes the floating button and menu; doSearch then
 * reapplies the current filter. The floating button, the overflow menu and the request callbacks
 * branch on the facade's type, subgroup status and permissions, opening popup menus that start
 * creation, selection, edit, import and export screens.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Guardian
import com.bellenor.model.entities.Membership
import com.bellenor.model.entities.MembershipRequest
import com.bellenor.model.entities.Profile
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.usecase.group.ExportMembersUseCase
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.util.file.ShareableFile
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityGroupMembersBinding
import com.bellenor.utils.dp
import com.bellenor.view.actions.MembershipRequestAction
import com.bellenor.view.adapters.SingleGenericViewAdapter
import com.bellenor.view.adapters.ViewsPagerAdapter
import com.bellenor.view.adapters.groupmember.GroupInviteMembersAdapter
import com.bellenor.view.adapters.groupmember.MemberListAdapter
import com.bellenor.view.adapters.groupmember.MemberNeedProcessingAdapter
import com.bellenor.view.adapters.groupmember.MemberRequestAdapter
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.dialogs.FileDownloadProgressDialog
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.menus.GroupMembershipPopupMenu
import com.bellenor.view.menus.PopupContextMenu
import com.bellenor.view.widgets.PersonItemView
import com.bellenor.vm.GroupViewModel

/**
 * Works for a main group or, when a subgroup gid is supplied, for that subgroup. The subgroup case
 * drops the request and processing sections and changes the add-member choices.
 */
class GroupMembersActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityGroupMembersBinding

    /**
     * The first three adapters stay null for a subgroup, because initMembersAdapter only creates
     * them when subgroupGid is empty. Every use of them is therefore null-safe.
     */
    private var needProcessingAdapter: MemberNeedProcessingAdapter? = null
    private var newMembershipRequestsAdapter: MemberRequestAdapter? = null
    private var existingMembershipRequestsAdapter: MemberRequestAdapter? = null
    private var inviteAdapter: GroupInviteMembersAdapter? = null
    private var membersAdapter: MemberListAdapter? = null
    private var adminsAdapter: MemberListAdapter? = null
    /**
     * The gids and entrance are read lazily from intent extras. An empty or missing group gid
     * makes onCreate finish the activity before anything else is set up.
     */
    private val groupGid: String? by lazy { intent.getStringExtra("group_gid") }
    private val subgroupGid: String? by lazy { intent.getStringExtra("subgroup_gid") }
    private val entrance: String? by lazy { intent.getStringExtra("entrance") }
    /**
     * State shared by every permission check in this class. It is rebound in update on each
     * emission. Until the first bind its group is null, which shouldShowFloatButton treats as
     * "hide the button".
     */
    private val groupFacade = Group.Facade()
    private val imageLoader by lazy { ImageLoader.from(this) }
    /**
     * Computed in update and combined with isSearching, so the header only shows while no search
     * text is entered.
     */
    private var isMembersHeaderVisible = false
    private var isSearching = false

    private lateinit var addMemberLauncher: ActivityResultLauncher<Intent>
    private lateinit var addAdminFromMemberLauncher: ActivityResultLauncher<Intent>
    private lateinit var addAdminFromGuardianLauncher: ActivityResultLauncher<Intent>
    /**
     * Set from EXTRA_NEW_MEMBER and consumed on the first update. The add-member flow can only
     * open once the facade knows the group type and permissions.
     */
    private var pendingNewMember = false
    /**
     * Ensures enterGroupMembers is logged once, even though update runs on every emission.
     */
    private var mixpanelTracked = false
    /**
     * When onCreate jumps to the admin tab, setCurrentItem fires onPageSelected. This flag
     * swallows that one admin-tab event, because onCreate already logged it together with the
     * entrance.
     */
    private var isEnteringAdminTab = false
    /**
     * The last applied button state. selectTab only calls show or hide when the needed state
     * differs from it.
     */
    private var isShowingFloatButton = false
    /**
     * Rows carry their Membership in the view tag; clicks on views with any other tag are ignored.
     * This listener opens the popup as coming from the member list.
     */
    private val memberOptionClickListener: PersonItemView.OnOptionClickListener =
        PersonItemView.OnOptionClickListener { view ->
            val tag = view.tag
            if (tag is Membership) {
                onMembershipClick(tag, true, false)
            }
        }
    /**
     * Same as the member listener, but it opens the popup as coming from the admin list.
     */
    private val adminOptionClickListener: PersonItemView.OnOptionClickListener =
        PersonItemView.OnOptionClickListener { view ->
            val tag = view.tag
            if (tag is Membership) {
                onMembershipClick(tag, false, true)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupMembersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        // Nothing is registered yet at this point, so finishing here leaves the launchers and
        // observers untouched.
        if (TextUtils.isEmpty(groupGid)) {
            finish()
            return
        }
        pendingNewMember = intent.getBooleanExtra(EXTRA_NEW_MEMBER, false)
        // Reacts only to a cancelled add, and only when the create screen set the flag asking for
        // the cancel alert. Successful adds need no handling here because the observed group data
        // refreshes the list.
        addMemberLauncher = registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_CANCELED) {
                if (it.data?.getBooleanExtra("should_alert_cancel_adding_member", false) == true) {
                    Alerts.cancelAddingMembership(this, groupFacade.group, false)
                }
            }
        }
        // The selected membership comes back as large data. The roles popup opens automatically
        // only when the chosen person is not yet an admin.
        addAdminFromMemberLauncher = registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val membership = it.data?.getLargeData<Membership>("selected_membership")
                if (membership != null) {
                    launchToEditAsAdmin(
                        membership,
                        !membership.isAdmin
                    )
                }
            }
        }
        addAdminFromGuardianLauncher = registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                onAddAdminFromGuardian(it.data)
            }
        }
        binding.fabButton.setOnClickListener { onNewMemberClick() }
        // Every edit reruns doSearch for the tab currently shown.
        binding.searchEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: kotlin.CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(
                s: kotlin.CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            override fun afterTextChanged(s: Editable) {
                doSearch(s)
            }
        })
        // The member tab gets its section adapters in initMembersAdapter. The admin tab gets the
        // admin adapter followed by a fixed spacer.
        val memberList = inflateRecyclerView(R.layout.group_member_list)
        val memberListContainer = ConcatAdapter()
        memberList.layoutManager = LinearLayoutManager(this)
        memberList.adapter = memberListContainer
        initMembersAdapter(memberListContainer)
        val adminList = inflateRecyclerView(R.layout.group_member_list)
        val adminListContainer = ConcatAdapter()
        adminList.layoutManager = LinearLayoutManager(this)
        adminList.adapter = adminListContainer
        adminListContainer.addAdapter(
            MemberListAdapter(
                this,
                layoutInflater,
                imageLoader,
                true,
                adminOptionClickListener
            ).also { adminsAdapter = it }
        )
        // Blank space at the end of the admin list
        adminListContainer.addAdapter(
            SingleGenericViewAdapter(true) { parent: ViewGroup ->
                val spacer = View(parent.context)
                spacer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 88.dp())
                spacer
            }
        )
        // Must run after both lists exist. It also adds the page listener that the admin-tab jump
        // below relies on.
        initViewpager(memberList, adminList)
        registerForContextMenu(binding.viewpager)
        val model = ViewModelProvider(this).get(GroupViewModel::class.java)
        // groupGid is non-empty here because of the check above. Calling doSearch after update
        // reapplies the current query to freshly bound data, so a refresh does not drop an active
        // filter.
        model.getLiveData(groupGid!!)
            .observeData(this) { group ->
                update(group)
                doSearch(binding.searchEditor.text)
            }
        BellenorAnalytics.instance.enterGroupMemberships()
        // The analytics call passes the entrance only on this first, intent-driven tab choice;
        // later tab switches log without it.
        if (intent.getBooleanExtra(EXTRA_SELECT_ADMIN_TAB, false)) {
            isEnteringAdminTab = true
            binding.viewpager.setCurrentItem(1, false)
            BellenorAnalytics.instance.enterGroupAdministratorTab(entrance)
        } else {
            BellenorAnalytics.instance.enterGroupMembersTab(entrance)
        }
    }

    /**
     * Inflates with the pager as parent only for layout params, without attaching. The pager
     * adapter adds the view itself.
     */
    private fun inflateRecyclerView(@LayoutRes layoutId: Int): RecyclerView {
        return layoutInflater.inflate(layoutId, binding.viewpager, false) as RecyclerView
    }

    /**
     * Adapters appear on screen in the order added: processing notice, new requests, existing
     * requests (main group only), invites, then the member list.
     */
    private fun initMembersAdapter(memberListContainer: ConcatAdapter) {
        if (TextUtils.isEmpty(subgroupGid)) {
            memberListContainer.addAdapter(
                MemberNeedProcessingAdapter(this, layoutInflater).also { needProcessingAdapter = it }
            )
            // One callback shared by both request adapters. It routes to accept or decline, and
            // both of those recheck the manage-members permission.
            val approveCallback = { request: MembershipRequest, accept: Boolean ->
                if (accept) {
                    eAcceptMemberRequest(request)
                } else {
                    eDeclineMemberRequest(request)
                }
            }
            // The two request adapters differ only in their boolean argument and feed the same
            // callback.
            memberListContainer.addAdapter(
                MemberRequestAdapter(
                    this,
                    layoutInflater,
                    imageLoader,
                    true,
                    approveCallback
                ).also { newMembershipRequestsAdapter = it }
            )
            memberListContainer.addAdapter(
                MemberRequestAdapter(
                    this,
                    layoutInflater,
                    imageLoader,
                    false,
                    approveCallback
                ).also { existingMembershipRequestsAdapter = it }
            )
        }
        memberListContainer.addAdapter(
            GroupInviteMembersAdapter(this, layoutInflater).also { inviteAdapter = it }
        )
        memberListContainer.addAdapter(
            MemberListAdapter(
                this,
                layoutInflater,
                imageLoader,
                false,
                memberOptionClickListener
            ).also { membersAdapter = it }
        )
    }

    private fun initViewpager(memberList: RecyclerView, adminList: RecyclerView) {
        val tabTitles = arrayOf<kotlin.CharSequence>(
            getString(R.string.general_title_members),
            getString(R.string.general_administrators)
        )
        val tabContents: Array<View> = arrayOf(memberList, adminList)
        val pagerAdapter = ViewsPagerAdapter(tabTitles, *tabContents)
        binding.viewpager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.viewpager.currentItem = 0
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            // doSearch filters only the visible page's adapters. It is rerun here so the newly
            // shown tab picks up the query typed on the other tab.
            override fun onPageSelected(position: Int) {
                selectTab(position)
                doSearch(binding.searchEditor.text)
                // Tab 0 always logs. Tab 1 logs unless this selection was the programmatic jump
                // from onCreate.
                if (position == 0) {
                    BellenorAnalytics.instance.enterGroupMembersTab()
                } else if (isEnteringAdminTab) {
                    isEnteringAdminTab = false
                } else {
                    BellenorAnalytics.instance.enterGroupAdministratorTab()
                }
            }
        })
    }

    /**
     * A non-empty key counts as searching. For example, typing "a" on tab 0 force-hides the four
     * sections above the members, turns off the header and filters members by "a". Clearing the
     * text reverses all of it. On tab 1 only the admin adapter is filtered.
     */
    private fun doSearch(key: kotlin.CharSequence?) {
        isSearching = key?.isNotEmpty() == true
        if (binding.viewpager.currentItem == 0) {
            needProcessingAdapter?.forceHide(isSearching)
            newMembershipRequestsAdapter?.forceHide(isSearching)
            existingMembershipRequestsAdapter?.forceHide(isSearching)
            inviteAdapter?.forceHide(isSearching)
            updateMembersHeaderVisibility()
            membersAdapter?.filterWith(key.toString())
        } else {
            adminsAdapter?.filterWith(key.toString())
        }
    }

    /**
     * The result only matters on cancel (see addMemberLauncher). The entrance is forwarded so the
     * next screen can report it.
     */
    private fun launchToAddMember(fromChildren: Boolean) {
        val intent = CreateMemberActivity.createIntent(
            this,
            groupGid,
            subgroupGid,
            fromChildren
        )
        if (entrance != null) {
            intent.putExtra("entrance", entrance)
        }
        addMemberLauncher.launch(intent)
    }

    /**
     * Does nothing unless both a group gid and a subgroup gid are present. No result is expected
     * back.
     */
    private fun launchToSelectMembersFromMainGroup() {
        val gid = groupGid
        if (gid != null) {
            val subgroupGid: String? = this.subgroupGid
            if (subgroupGid != null) {
                startActivity(
                    SelectGroupMembersToAddActivity.createIntent(
                        this,
                        gid,
                        subgroupGid
                    )
                )
            }
        }
    }

    /**
     * Started without a launcher, so no result is handled here. Any new admin arrives through the
     * observed group data.
     */
    private fun launchToAddAdmin() {
        val intent = CreateAdminActivity.createIntent(
            this,
            groupGid,
            subgroupGid
        )
        if (entrance != null) {
            intent.putExtra("entrance", entrance)
        }
        startActivity(intent)
    }

    /**
     * The rule controls which memberships the picker shows and disables; a chosen membership
     * returns to addAdminFromMemberLauncher.
     */
    private fun launchToAddAdminFromMembers() {
        val intent = SelectMembershipFromGroupActivity.createIntent(
            this,
            groupGid,
            subgroupGid,
            AddAdminFromMembersRule(getString(R.string.group_already_admin))
        ).putExtra("title", getString(R.string.group_add_administrator))
        addAdminFromMemberLauncher.launch(intent)
        BellenorAnalytics.instance.pressSelectFromMembers()
    }

    private fun launchToAddAdminFromGuardians() {
        val intent = SelectGuardianFromGroupActivity.createIntent(
            this,
            groupGid,
            subgroupGid,
            true,
            false
        ).putExtra("title", getString(R.string.group_add_administrator))
        addAdminFromGuardianLauncher.launch(intent)
        BellenorAnalytics.instance.pressSelectFromGuardians()
    }

    /**
     * An existing membership wins and goes straight to the admin edit screen without the roles
     * popup. Otherwise a guardian without a profile gets one built from its name, phone and email
     * fields. That profile is handed to the admin creation screen with popup_roles off.
     */
    private fun onAddAdminFromGuardian(data: Intent?) {
        if (data == null) {
            return
        }
        val membership = data.getLargeData<Membership>("selected_membership")
        if (membership != null) {
            launchToEditAsAdmin(membership, false)
            return
        }
        val guardian = data.getLargeData<Guardian>("selected_guardian")
        if (guardian != null) {
            var profile = guardian.profile
            if (profile == null) {
                profile = Profile()
                profile.setFirstName(guardian.firstName)
                profile.setLastName(guardian.lastName)
                profile.setPhoneNumber(guardian.phoneNumber)
                profile.setEmail(guardian.email)
            }
            val intent = CreateAdminActivity.createIntent(this, groupGid, subgroupGid)
                .putLargeData("from_profile", profile).putExtra("popup_roles", false)
            if (entrance != null) {
                intent.putExtra("entrance", entrance)
            }
            startActivity(intent)
        }
    }

    /**
     * A subgroup gid is forwarded only when non-empty, so main-group edits carry no
     * add_to_subgroup extra.
     */
    internal fun launchToEditAsAdmin(membership: Membership, autoPopupRoles: Boolean) {
        val intent = EditAdminActivity.createIntent(this, membership, false, true)
            .putExtra("popup_roles", autoPopupRoles).putExtra("must_admin", true)
        if (!TextUtils.isEmpty(subgroupGid)) {
            intent.putExtra("add_to_subgroup", subgroupGid)
        }
        if (entrance != null) {
            intent.putExtra("entrance", entrance)
        }
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_group_members, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Import/export shows only to admins of a main group. update calls invalidateOptionsMenu after
     * each bind so this is re-evaluated with fresh permissions.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuItem = menu.findItem(R.id.import_export)
        if (menuItem != null) {
            menuItem.isVisible = !groupFacade.isSubgroup && groupFacade.isAdmin
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.import_export) {
            eImportExport()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The two flags tell the popup which list the row came from; each listener sets exactly one of
     * them.
     */
    private fun onMembershipClick(
        membership: Membership,
        fromMemberList: Boolean,
        fromAdminList: Boolean
    ) {
        GroupMembershipPopupMenu(
            this,
            membership,
            groupFacade.group,
            subgroupGid,
            fromMemberList,
            fromAdminList
        ).show()
    }

    /**
     * Does nothing until the facade has been bound to a valid group.
     */
    private fun eImportMembers() {
        if (groupFacade.isValid) {
            startActivity(
                ImportFromExcelActivity.createIntent(
                    this,
                    groupFacade.groupGid
                )
            )
        }
    }

    /**
     * The dialog runs the export use case in lifecycleScope and passes it a progress listener.
     * When the file is ready it opens the share sheet. The !! holds because onCreate finishes on
     * an empty gid.
     */
    private fun eExportMembers() {
        if (!groupFacade.isValid) {
            return
        }
        val dialog = FileDownloadProgressDialog<ShareableFile>(this, this.lifecycleScope)
        dialog.setMessage(getString(R.string.fetch_member_list_prompt_text))
            .onDownloaded { file ->
                IntentHelper.shareFile(this, file, getString(R.string.general_action_share))
            }
            .show { listener ->
                ExportMembersUseCase(
                    groupGid!!,
                    groupFacade.getName(),
                    listener
                )
                    .invoke()
            }
    }

    private fun eExportAttendances() {
        startActivity(
            BellenorAttendanceHistoryFilterActivity.createIntent(
                this,
                groupGid,
                false
            )
        )
    }

    /**
     * Menu ids are local to this popup. The import entry needs the admin-can-add flag plus either
     * manage permission, while both export entries are always offered.
     */
    private fun eImportExport() {
        object : PopupContextMenu(this) {
            val MENU_IMPORT_MEMBERS = 1
            val MENU_EXPORT_MEMBERS = 2
            val MENU_EXPORT_ATTENDANCES = 3

            override fun onContextMenuItemSelected(menuId: Int) {
                if (menuId == MENU_IMPORT_MEMBERS) {
                    eImportMembers()
                } else if (menuId == MENU_EXPORT_MEMBERS) {
                    eExportMembers()
                } else if (menuId == MENU_EXPORT_ATTENDANCES) {
                    eExportAttendances()
                }
            }

            override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                if (groupFacade.isAdminCanAddMember) {
                    if (groupFacade.canManageMembers() || groupFacade.canManageAdmins()) {
                        menuDialog.addItem(
                            MENU_IMPORT_MEMBERS,
                            R.string.import_members_from_excel_action
                        )
                    }
                }
                menuDialog.addItem(
                    MENU_EXPORT_MEMBERS,
                    R.string.export_member_list_to_excel_action
                )
                menuDialog.addItem(
                    MENU_EXPORT_ATTENDANCES,
                    R.string.bellenor_attendance_selector_title
                )
            }
        }.show()
    }

    /**
     * Also called from update when EXTRA_NEW_MEMBER was set. The same visibility check as the
     * button keeps it from opening menus the user could not use.
     */
    private fun onNewMemberClick() {
        if (!groupFacade.isValid) {
            return
        }

        val position = binding.viewpager.currentItem
        if (!shouldShowFloatButton(position)) {
            return
        }
        val isSubgroup = groupFacade.isSubgroup
        val type: GroupType = groupFacade.getType()
        // Admin tab: there is always a new-admin entry and a select-from-members entry. The
        // guardian entry is left out for adult groups.
        if (position == 1) {
            BellenorAnalytics.instance.pressAddAdministrator()
            object : PopupContextMenu(this) {
                val MENU_ADD_ADMIN = 1
                val MENU_SELECT_FROM_MEMBERS = 2
                val MENU_SELECT_FROM_GUARDIANS = 3

                override fun onContextMenuItemSelected(menuId: Int) {
                    if (menuId == MENU_ADD_ADMIN) {
                        launchToAddAdmin()
                    } else if (menuId == MENU_SELECT_FROM_MEMBERS) {
                        launchToAddAdminFromMembers()
                    } else if (menuId == MENU_SELECT_FROM_GUARDIANS) {
                        launchToAddAdminFromGuardians()
                    }
                }

                override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                    menuDialog.addItem(
                        MENU_ADD_ADMIN,
                        R.string.general_title_new_administrator
                    )
                    // Only the label changes for a subgroup; the action is still
                    // launchToAddAdminFromMembers.
                    val resId = if (isSubgroup) {
                        R.string.subgroup_select_member_from_main_group
                    } else {
                        R.string.group_select_from_members_action
                    }
                    menuDialog.addItem(MENU_SELECT_FROM_MEMBERS, resId)
                    if (type != GroupType.ADULTS) {
                        menuDialog.addItem(
                            MENU_SELECT_FROM_GUARDIANS,
                            R.string.group_select_from_guardians_action
                        )
                    }
                }
            }.show()
            return
        }

        // Members tab: a subgroup or a mixed group gets a menu. Any other type in a main group
        // goes straight to the add screen.
        if (isSubgroup || type == GroupType.MIXED) {
            object : PopupContextMenu(this) {
                val MENU_ADD_MEMBER = 1
                val MENU_ADD_MEMBER_WITH_GUARDIAN = 2
                val MENU_SELECT_FROM_MAIN_GROUP = 3

                override fun onContextMenuItemSelected(menuId: Int) {
                    if (menuId == MENU_ADD_MEMBER) {
                        // The plain entry passes the children flag only for CHILDREN groups. For
                        // example, it is false in a MIXED group, where the separate guardian entry
                        // forces true instead.
                        launchToAddMember(type == GroupType.CHILDREN)
                    } else if (menuId == MENU_ADD_MEMBER_WITH_GUARDIAN) {
                        launchToAddMember(true)
                    } else if (menuId == MENU_SELECT_FROM_MAIN_GROUP) {
                        launchToSelectMembersFromMainGroup()
                    }
                }

                override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                    menuDialog.addItem(MENU_ADD_MEMBER, R.string.group_add_member)
                    if (type == GroupType.MIXED) {
                        menuDialog.addItem(
                            MENU_ADD_MEMBER_WITH_GUARDIAN,
                            R.string.group_add_member_with_guardians
                        )
                    }
                    if (isSubgroup) {
                        menuDialog.addItem(
                            MENU_SELECT_FROM_MAIN_GROUP,
                            R.string.subgroup_select_member_from_main_group
                        )
                    }
                }
            }.show()
        } else {
            launchToAddMember(type == GroupType.CHILDREN)
        }
    }

    /**
     * A request without a membership gid, in a group with visible subgroups, goes to a screen to
     * pick subgroups. Every other request is accepted in place. A null request or a missing
     * permission stops before either path.
     */
    private fun eAcceptMemberRequest(request: MembershipRequest?) {
        if (request == null) {
            return
        }
        if (!testManageMembersPermission()) {
            return
        }
        if (TextUtils.isEmpty(request.membershipGid) && groupFacade.getVisibleSubgroupsCount() > 0) {
            startActivity(
                ApproveMemberRequestToSubgroupsActivity.createIntent(
                    this,
                    request
                )
            )
            return
        }
        MembershipRequestAction(this, request, null).accept()
    }

    private fun eDeclineMemberRequest(request: MembershipRequest?) {
        if (request != null && testManageMembersPermission()) {
            MembershipRequestAction(this, request, null).decline()
        }
    }

    /**
     * Returns false after showing an explanation dialog, so callers can simply return when it
     * fails.
     */
    private fun testManageMembersPermission(): Boolean {
        if (groupFacade.canManageMembers()) {
            return true
        }
        val alert = MaterialAlertDialogBuilder(this)
        alert.setTitle(R.string.group_member_request_missing_permission_title)
        alert.setMessage(R.string.group_member_request_missing_permission_description)
        alert.setPositiveButton(R.string.general_ok, null)
        alert.show()
        return false
    }

    /**
     * Toggles the button only when its needed state changes. The accessibility description is
     * refreshed on each visible selection because the same button adds members or admins depending
     * on the tab.
     */
    private fun selectTab(position: Int) {
        val needShow = shouldShowFloatButton(position)
        if (needShow != isShowingFloatButton) {
            isShowingFloatButton = needShow
            showFloatButton(needShow)
        }
        if (needShow) {
            val description = if (position == 0) {
                getString(R.string.group_add_member)
            } else {
                getString(R.string.group_add_administrator)
            }
            binding.fabButton.contentDescription = description
        }
    }

    private fun showFloatButton(needShow: Boolean) {
        if (needShow) {
            binding.fabButton.show()
        } else {
            binding.fabButton.hide()
        }
    }

    /**
     * False before the first bind and whenever admins may not add people. Otherwise the result
     * depends on the page: members need manage-members, admins need manage-admins.
     */
    private fun shouldShowFloatButton(position: Int): Boolean {
        if (groupFacade.group == null) {
            return false
        }
        if (!groupFacade.isAdminCanAddMember) {
            return false
        }

        return if (position == 0) {
            groupFacade.canManageMembers()
        } else {
            groupFacade.canManageAdmins()
        }
    }

    private fun update(group: Group?) {
        // Captured before bind, because bind sets the facade's group and would hide whether this
        // is the first emission.
        val isInitialUpdate = (groupFacade.group == null)
        groupFacade.bind(group, subgroupGid)
        // The screen closes as soon as the group is no longer visible or the client is out of
        // date, skipping all binding below.
        if (!groupFacade.isVisible || groupFacade.isClientOutOfDate) {
            finish()
            return
        }
        if (!mixpanelTracked) {
            BellenorAnalytics.instance.enterGroupMembers(group?.activity)
            mixpanelTracked = true
        }
        if (isInitialUpdate) {
            binding.progress.setVisibility(View.GONE)
        }
        needProcessingAdapter?.bind(groupFacade)
        newMembershipRequestsAdapter?.bind(groupFacade)
        existingMembershipRequestsAdapter?.bind(groupFacade)
        inviteAdapter?.bind(groupFacade)
        // For example, with three members and one pending invite the header shows. With members
        // but no requests or invites it stays hidden, since nothing sits above the list.
        // hasContent is read after the section adapters are bound so it reflects this group.
        val members = groupFacade.getMembers(true)
        // The members header is only needed when other sections are shown above the member list
        isMembersHeaderVisible = (members?.isNotEmpty() == true)
            && (newMembershipRequestsAdapter?.hasContent == true
            || existingMembershipRequestsAdapter?.hasContent == true
            || inviteAdapter?.hasContent == true)
        updateMembersHeaderVisibility()
        membersAdapter?.bind(groupFacade)
        // The admin adapter is created unconditionally in onCreate, unlike the request adapters.
        adminsAdapter!!.bind(groupFacade)
        val pageIndex: Int = binding.viewpager.currentItem
        isShowingFloatButton = shouldShowFloatButton(pageIndex)
        showFloatButton(isShowingFloatButton)
        // Runs after the facade is bound so the checks in onNewMemberClick see real permissions.
        // The flag is cleared first so later emissions do not reopen the flow.
        if (pendingNewMember) {
            pendingNewMember = false
            onNewMemberClick()
        }
        invalidateOptionsMenu()
    }

    /**
     * The header shows only when update judged it useful and no search is active.
     */
    private fun updateMembersHeaderVisibility() {
        membersAdapter?.setHeaderEnabled(!isSearching && isMembersHeaderVisible)
    }

    /**
     * With a null disabled set, only memberships flagged as members are listed and every admin is
     * disabled. With a set, all memberships are listed and admins are disabled only if their gid
     * is in the set. For example, an admin whose gid is missing from a non-null set stays
     * selectable.
     */
    class AddAdminFromMembersRule(private val disabledText: String) :
        SelectMembershipFromGroupActivity.MembershipRule {

        override fun isMembershipVisible(membership: Membership, disabled: Set<String>?): Boolean {
            return (disabled != null) || membership.isMember
        }

        override fun isMembershipDisabled(membership: Membership, disabled: Set<String>?): Boolean {
            return membership.isAdmin && (disabled == null || disabled.contains(membership.gid))
        }

        /**
         * Only disabled rows get a status line, using the text passed in at construction.
         */
        override fun getMembershipStatusText(
            membership: Membership,
            disabled: Boolean
        ): kotlin.CharSequence? {
            return if (disabled) {
                disabledText
            } else {
                null
            }
        }

        companion object {
            /**
             * Fixes the serialized form of the rule, since it is handed to another activity.
             */
            private const val serialVersionUID = 3533195827219667894L
        }
    }

    companion object {

        /**
         * Boolean extras read in onCreate: one opens on the admin tab, the other opens the
         * add-member flow after the first update.
         */
        const val EXTRA_SELECT_ADMIN_TAB = "select_admin_tab"
        const val EXTRA_NEW_MEMBER = "new_member"

        @JvmStatic
        fun createIntent(context: Context, groupGid: String?, subgroupGid: String?): Intent {
            return Intent(context, GroupMembersActivity::class.java)
                .putExtra("group_gid", groupGid)
                .putExtra("subgroup_gid", subgroupGid)
        }

        @JvmStatic
        fun launch(context: Context, groupGid: String?, subgroupGid: String?) {
            context.startActivity(createIntent(context, groupGid, subgroupGid))
        }
    }
}
