package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.GroupActivity
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.usecase.group.CreateSubgroupUseCase
import com.bellenor.sdk.mapper.toLegacy
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils
import com.bellenor.view.adapters.SectionListPickerAdapter
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.CircularColorView
import com.bellenor.view.widgets.ListSectionHeaderView
import com.bellenor.view.widgets.PersonItemView
import com.bellenor.view.widgets.SelectSubgroupColorView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen for starting a new subgroup: the user enters a name, picks a color and chooses which
 * group admins belong to it. eDone then either hands the draft to a next-step screen when members
 * must still be picked, or creates the subgroup directly. Results from the next step are passed
 * back to this screen's caller.
 */
@Deprecated(message = "replace with CreateSubgroupFirstStepScreen")
class CreateSubgroupActivity : AbstractBellenorListActivity() {

    /**
     * The same builder is built twice in eDone: first with name and color only, for the next-step
     * screens, then again with membership ids added for direct creation. Values set earlier stay
     * on it.
     */
    private var subgroupBuilder: NewSubgroup.Builder = NewSubgroup.Builder()

    // view models are stored under "<class name>:<group gid>"
    private val groupViewModel: GroupViewModel by lazy {
        // The gid is read into a local so the factory passes it to the constructor, and the store
        // key includes it. A second gid then gets its own instance in this activity's store.
        val key = groupGid
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GroupViewModel(key) as T
        }
        // canonicalName is null for local and anonymous classes, so the key could not be formed.
        val canonicalName = GroupViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(viewModelStore, factory)["$canonicalName:$key", GroupViewModel::class.java]
    }
    private val membershipsViewModel: MembershipsViewModel by lazy {
        val key = groupGid
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MembershipsViewModel(key) as T
        }
        val canonicalName = MembershipsViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(viewModelStore, factory)["$canonicalName:$key", MembershipsViewModel::class.java]
    }
    /**
     * This is empty when the extra is missing, and onCreate treats that as a reason to close the
     * screen.
     */
    private val groupGid by lazy { intent.getStringExtra("group_gid") ?: "" }

    private lateinit var nameEditor: EditText
    private lateinit var nameNoteView: TextView
    private lateinit var colorView: CircularColorView
    /**
     * Filled by onMembershipsLoaded; eDone falls back to it when the admin list is empty.
     */
    private var selfAdminGid: String? = null
    /**
     * This is true when the screen was opened from an event or payment, or once any loaded
     * membership is a member. It switches the button label and which branch eDone takes.
     */
    private var pickingMembersRequired: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_subgroup)
        // colorView and nameEditor are used below, so the list header must already be bound by
        // this point; a lateinit read would throw otherwise.
        initializeBaseViews()
        // It returns right after finish so no observers or adapter are set up without a group.
        if (groupGid.isEmpty()) {
            finish()
            return
        }
        // The launch color, or the default, goes to both builder and view. eDone later re-reads
        // colorView.color, so a color picked afterwards wins.
        val color = intent.getIntExtra(EXTRA_COLOR, getColor(R.color.subgroup_color1))
        subgroupBuilder.setColor(color)
        colorView.color = color
        // Entry from an event or payment always adds a member-picking step.
        if (intent.hasExtra(EXTRA_FROM_EVENT) || intent.hasExtra(EXTRA_FROM_PAYMENT)) {
            pickingMembersRequired = true
        }
        // The button's enabled state depends on the name, so it is re-evaluated after every edit.
        nameEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                invalidateExtendedFab()
            }
        })
        val groupActivity = intent.getStringExtra(EXTRA_GROUP_ACTIVITY)
        nameNoteView.visibility = if (GroupActivity.isTeamSport(groupActivity)) View.VISIBLE else View.GONE
        // The adapter is set before the observers start, so onMembershipsLoaded finds it instead
        // of returning early.
        setListAdapter(AdminsAdapter(this, ImageLoader.from(this)))
        groupViewModel.observeGroup(this) { onGroupLoaded(it) }
        membershipsViewModel.observeMemberships(this) { onMembershipsLoaded(it) }
        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_done)
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Enabled only when no modal progress is running and the trimmed name is non-empty; a name
        // of "   " keeps it disabled.
        fab.isEnabled = !isInModalProgress && !nameEditor.text?.toString()?.trim().isNullOrEmpty()
        fab.setText(if (pickingMembersRequired) R.string.general_next else R.string.general_done)
    }

    override fun onExtendedFabClick() {
        eDone()
    }

    override fun onListViewCreated(listView: ListView) {
        super.onListViewCreated(listView)
        val header = LayoutInflater.from(this).inflate(R.layout.header_create_subgroup, listView, false)
        // The header is added as not selectable, so taps on it are not treated as item selection.
        listView.addHeaderView(header, null, false)
        header.findViewById<View>(R.id.button_color)!!.setOnClickListener { ePickColor(it) }
        nameEditor = header.findViewById(R.id.name_editor)!!
        nameNoteView = header.findViewById(R.id.subgroup_name_note)!!
        colorView = header.findViewById(R.id.subgroup_color)!!
        nameEditor.requestFocus()
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)
        // getItemAtPosition accounts for the header; the header yields no Membership and is
        // ignored.
        val membership = l.getItemAtPosition(position)
        if (membership is Membership) {
            getListAdapter()?.run {
                setItemSelected(membership.id, !isItemSelected(membership.id))
            }
        }
    }

    override fun getListAdapter(): AdminsAdapter? {
        return super.getListAdapter() as AdminsAdapter
    }

    private fun onGroupLoaded(group: Group?) {
        // A null group also fails this check, so the screen closes unless the loaded group grants
        // MANAGE_SETTINGS.
        if (group?.hasPermission(GroupPermission.MANAGE_SETTINGS) != true) {
            finish()
        }
    }

    private fun onMembershipsLoaded(memberships: List<Membership>) {
        val adapter = getListAdapter() ?: return
        // Only admins are listed, in name order.
        val admins = memberships.filter { it.isAdmin }.sortedWith(Person.NameComparator())
        val selfMembership = admins.find { it.isSelf }
        selfAdminGid = selfMembership?.id
        if (admins.isEmpty()) {
            adapter.clear()
        } else {
            // The own admin entry is preselected only on the first fill, so later updates do not
            // undo a user's deselection.
            val firstUpdate = adapter.isEmpty()
            adapter.updateSection("admins", admins)
            val selfGid = selfMembership?.id
            if (firstUpdate && !selfGid.isNullOrEmpty()) {
                adapter.setItemSelected(selfGid, true)
            }
        }
        // Once set to true it stays true; later loads cannot clear it.
        if (!pickingMembersRequired) {
            pickingMembersRequired = memberships.count { it.isMember } > 0
        }
        invalidateExtendedFab()
    }

    fun eDone() {
        // do nothing if in progress
        if (isInModalProgress) {
            return
        }
        val adapter = getListAdapter() ?: return
        val name = nameEditor.text.toString().trim()
        // An empty or invalid name stops here without building anything.
        if (name.isEmpty() || !NameUtils.validateSubgroupName(this, name)) {
            return
        }
        UiHelper.hideKeyboard(this)
        // The color is taken from the view so a color chosen in the picker is used.
        val subgroup = subgroupBuilder.setName(name).setColor(colorView.color).build()
        val adminGid = selfAdminGid
        val membershipIds: MutableSet<String> = HashSet()
        // With an empty list only the own admin id is sent, if known. Otherwise exactly the
        // selected ids are sent, which is an empty set if the user deselected everyone.
        if (adapter.isEmpty) {
            if (!adminGid.isNullOrEmpty()) {
                membershipIds.add(adminGid)
            }
        } else {
            membershipIds.addAll(adapter.allSelectedItemIds)
        }
        // All three next steps use REQUEST_NEXT, and onActivityResult forwards their OK result to
        // this screen's caller.
        if (pickingMembersRequired) {
            if (intent.hasExtra(EXTRA_FROM_EVENT)) {
                // hasExtra was checked just above, which the non-null assertion depends on.
                val sportEventGid = intent.getStringExtra(EXTRA_FROM_EVENT)!!
                startActivityForResult(
                    CreateSubgroupFromBellenorActivity.createIntent(this, groupGid, subgroup, ArrayList(membershipIds), sportEventGid),
                    REQUEST_NEXT,
                )
            } else if (intent.hasExtra(EXTRA_FROM_PAYMENT)) {
                val paymentGid = intent.getStringExtra(EXTRA_FROM_PAYMENT)!!
                startActivityForResult(
                    CreateSubgroupFromPaymentActivity.createIntent(this, groupGid, subgroup, ArrayList(membershipIds), paymentGid),
                    REQUEST_NEXT,
                )
            } else {
                startActivityForResult(
                    CreateSubgroupSelectMembersActivity.createIntent(this, groupGid, subgroup, ArrayList(membershipIds)),
                    REQUEST_NEXT,
                )
            }
        } else {
            // This second build reuses the name and color already set on the builder and adds the
            // membership ids.
            val newSubgroup = subgroupBuilder.setMembershipIds(membershipIds).build()
            // On success the created subgroup is returned to the caller and the screen closes. On
            // failure an error toast is shown and the screen stays open for another try.
            withModalProgress { CreateSubgroupUseCase(groupGid, newSubgroup).invoke() }
                .onSuccess { createdSubgroup ->
                    ToastHelper.toastCheckmark()
                    setResult(Activity.RESULT_OK, createResult(this, createdSubgroup))
                    finish()
                }
                .onFailure { ToastHelper.toastError(it) }
        }
    }

    fun ePickColor(view: View?) {
        nameEditor.clearFocus()
        // The picked color only updates the view; it reaches the builder in eDone.
        SelectSubgroupColorView.showAsBottomSheet(this, colorView.color) { color ->
            colorView.color = color
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only an OK result is forwarded. A cancelled next step leaves this screen open so the
            // draft can be edited.
            REQUEST_NEXT -> if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Adapter that renders the group admins as selectable person items
     */
    class AdminsAdapter(context: Context, private val imageLoader: ImageLoader) :
        SectionListPickerAdapter<Membership>(context) {

        /**
         * The membership id is the key for selection state.
         */
        override fun getItemId(membership: Membership): String {
            return membership.id
        }

        override fun getItemName(membership: Membership): String? {
            return membership.displayName
        }

        override fun getSectionHeaderView(sectionId: String?, sectionIndex: Int, convertView: View?, parent: ViewGroup?): View {
            return if (convertView == null) {
                // The title is set only when a view is inflated; a recycled header already carries
                // it.
                val view = LayoutInflater.from(context).inflate(R.layout.list_section_header_view, parent, false)
                (view as ListSectionHeaderView).apply {
                    setTitle(R.string.subgroup_administrators)
                }
            } else {
                convertView as ListSectionHeaderView
            }
        }

        override fun getSectionItemView(
            sectionId: String?,
            sectionIndex: Int,
            positionInSection: Int,
            sectionSize: Int,
            membership: Membership,
            convertView: View?,
            parent: ViewGroup?,
        ): View {
            val view = if (convertView == null) {
                // The check icon is turned on only for fresh views; recycled views keep it.
                val personView = LayoutInflater.from(context).inflate(R.layout.person_item_view, parent, false) as PersonItemView
                personView.apply {
                    setCheckIconVisible(true)
                }
            } else {
                convertView as PersonItemView
            }
            // A non-null value marks the item as disabled with a fixed state, e.g. true shows it
            // checked and disabled. A null value leaves it enabled and uses the normal selection.
            val isDisabled = isItemDisabledSelected(membership.id)
            val isSelected = isDisabled ?: isItemSelected(membership.id)
            view.bind(imageLoader, membership, isDisabled != null, isSelected, this)
            return view
        }

        /**
         * The header is shown even when this is the only section.
         */
        override fun isSectionHeaderVisible(sectionId: String?, sectionIndex: Int, sectionSize: Int, sectionsCount: Int): Boolean {
            return true
        }
    }

    companion object {

        /**
         * The gid and the parcelable subgroup are both added by createResult and read by
         * getResultSubgroup.
         */
        const val EXTRA_RESULT_SUBGROUP_GID = "subgroup_gid"
        const val EXTRA_RESULT_SUBGROUP = "subgroup"
        const val EXTRA_FROM_EVENT = "from_bellenor"
        const val EXTRA_FROM_PAYMENT = "from_payment"
        const val EXTRA_COLOR = "color"
        const val EXTRA_GROUP_ACTIVITY = "group_activity"
        /**
         * This is the request code shared by all three next-step screens.
         */
        private const val REQUEST_NEXT = 3129

        @JvmStatic
        fun createIntent(context: Context, groupGid: String, activity: String?, color: Int): Intent {
            return Intent(context, CreateSubgroupActivity::class.java).apply {
                putExtra("group_gid", groupGid)
                putExtra(EXTRA_COLOR, color)
                activity?.let { putExtra(EXTRA_GROUP_ACTIVITY, it) }
            }
        }

        @JvmStatic
        fun createResult(activity: Activity, subgroup: Subgroup): Intent {
            // The analytics source label comes from which entry extra the launching intent
            // carries.
            val recentIntent = activity.intent
            val source = if (recentIntent.hasExtra(EXTRA_FROM_EVENT)) {
                "event"
            } else if (recentIntent.hasExtra(EXTRA_FROM_PAYMENT)) {
                "payment"
            } else {
                "group_detail"
            }
            // Analytics runs in the background; the subgroup count is read on the IO dispatcher. A
            // count above one reports that the group already had another subgroup stored.
            GlobalScope.launch {
                val subgroupCount = withContext(Dispatchers.IO) {
                    DaoManager.subgroupDao.getCount(subgroup.groupId)
                }
                BellenorAnalytics.getInstance().createdSubgroup(source, 1, subgroupCount > 1)
            }
            // The result starts as a copy of the launching intent, so its extras carry over
            // alongside the two new ones.
            val result = Intent(recentIntent)
            result.putExtra(EXTRA_RESULT_SUBGROUP_GID, subgroup.id)
            result.putExtra(EXTRA_RESULT_SUBGROUP, subgroup)
            return result
        }

        @JvmStatic
        fun getResultSubgroup(data: Intent?): Subgroup? {
            // This returns null when data is null or carries no subgroup.
            return data?.getParcelableExtra(EXTRA_RESULT_SUBGROUP)
        }

        @JvmStatic
        fun getResultSubgroupLegacy(data: Intent?): com.bellenor.model.entities.Subgroup? {
            // Same lookup as getResultSubgroup, converted to the legacy entity type, and null when
            // there is no subgroup.
            return getResultSubgroup(data)?.toLegacy()
        }
    }
}
