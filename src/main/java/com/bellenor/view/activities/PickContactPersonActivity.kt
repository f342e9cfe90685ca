/*
 * Lets a user who can manage a group's settings pick one of its super-admin members as the group's
 * contact person, then saves that choice. Two view models keyed by the group gid feed two
 * callbacks. The group callback closes the screen when access is lacking and seeds the current
 * contact person. The memberships callback filters super admins into the adapter and fills the
 * header and footer text. The adapter holds the selected profile id, which list clicks change,
 * rows render as a check mark and the extended FAB submits.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.exception.errorCode
import com.bellenor.sdk.domain.model.group.GroupRoleType
import androidx.appcompat.app.AlertDialog
import com.bellenor.sdk.domain.exception.isBadRequest
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import com.bellenor.bellenor.R
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.PersonItemView

class PickContactPersonActivity : AbstractBellenorListActivity() {
    /**
     * Falls back to an empty string when the extra is absent or null, which makes onCreate finish
     * immediately.
     */
    private val groupGid: String by lazy { intent.getStringExtra("group_gid") ?: "" }
    /**
     * Both view models use the group gid as their key, so group data and membership data always
     * refer to the same group.
     */
    private val groupViewModel: GroupViewModel by viewModelWithKey(keyProducer = { groupGid }, vmProducer = { GroupViewModel(it) })
    private val membershipsViewModel: MembershipsViewModel by viewModelWithKey(keyProducer = { groupGid }, vmProducer = { MembershipsViewModel(it) })

    /**
     * Besides the rows, the adapter holds the current selection, which onGroupLoaded,
     * onListItemClick and onExtendedFabClick all read or write.
     */
    private val adminsAdapter: AdminsAdapter by lazy { AdminsAdapter(ImageLoader.from(this)) }

    private lateinit var roleNameView: TextView
    private lateinit var noteView: TextView

    private fun showContactInfoErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.group_settings_set_contact_person_contact_information_error_title)
            .setMessage(R.string.group_settings_set_contact_person_contact_information_error_description)
            .setPositiveButton(R.string.general_ok, null)
            .show()
    }

    private fun onGroupLoaded(group: Group?) {
        // A missing group, a hidden group or no MANAGE_SETTINGS permission closes the screen, even
        // if it arrives after the list was shown.
        if (group == null || !group.isVisible || !group.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
            finish()
            return
        }
        // Seeds the selection only while nothing is selected, so later group updates never
        // overwrite a member the user already tapped.
        if (adminsAdapter.contactPersonId.isNullOrEmpty()) {
            adminsAdapter.setContactPerson(group.contactPersonId)
        }
    }

    private fun onMembershipsLoaded(memberships: List<Membership>) {
        val listView = listView
        // The list is hidden in onListViewCreated; the first memberships delivery reveals it and
        // hides the progress view, and later deliveries skip this.
        if (listView != null && listView.visibility != View.VISIBLE) {
            listView.visibility = View.VISIBLE
            findViewById<View>(R.id.progress).visibility = View.GONE
        }

        val admins = ArrayList<Membership>()
        for (membership in memberships) {
            // A member qualifies only if neither pending flag is set, it has a profile and at
            // least one of its roles is SUPER_ADMIN.
            if (!membership.isPending && !membership.isAdminPending && membership.hasProfile()) {
                val roles = membership.roles
                if (roles.isEmpty()) {
                    continue
                }

                for (role in roles) {
                    if (role.type === GroupRoleType.SUPER_ADMIN) {
                        admins.add(membership)
                        // The break adds a member once, even if it holds several super-admin
                        // roles.
                        break
                    }
                }
            }
        }

        val firstAdminMembership = admins.firstOrNull()
        // The role name comes from the first admin in delivery order, before the adapter sorts.
        // With no admins it is empty, and the footer note is formatted with that empty name.
        val superAdminRole = firstAdminMembership?.roles?.firstOrNull { it.type === GroupRoleType.SUPER_ADMIN }
        val superAdminRoleName = superAdminRole?.name ?: ""
        roleNameView.text = superAdminRoleName
        noteView.text = getString(R.string.group_contact_person_note_button, superAdminRoleName)

        // The adapter keeps its own sorted copy, so rebuilding admins on each delivery is enough.
        adminsAdapter.update(admins)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_contact_person)
        initializeBaseViews(true, true)

        if (groupGid.isEmpty()) {
            finish()
            return
        }

        setListAdapter(adminsAdapter)
        // Both observers are tied to this activity's lifecycle and may fire again whenever the
        // data changes.
        groupViewModel.observeGroup(this, { group -> onGroupLoaded(group) })
        membershipsViewModel.observeMemberships(this, { memberships -> onMembershipsLoaded(memberships) })

        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        val contactPersonId = adminsAdapter.contactPersonId
        // The FAB does nothing until some member is selected.
        if (contactPersonId.isNullOrEmpty()) {
            return
        }

        // No change.
        if (contactPersonId == groupViewModel.group.value.get()?.contactPersonId) {
            // Selecting the current contact person closes the screen without a network call.
            finish()
            return
        }

        withModalProgress(ChangeGroupUseCase.changeContactPerson(groupGid, contactPersonId))
            .onSuccess {
                ToastHelper.toastCheckmark()
                finish()
            }
            .onFailure { e ->
                if (e.isBadRequest()) {
                    val errorCode = e.errorCode
                    // Only a bad request carrying error code 2103 gets the dedicated dialog, and
                    // the screen stays open. Every other failure, including other bad requests,
                    // falls through to the error toast.
                    if (errorCode != null && errorCode == 2103) {
                        showContactInfoErrorDialog()
                        return@onFailure
                    }
                }
                ToastHelper.toastError(e)
            }
    }

    override fun onListItemClick(listView: ListView, view: View, position: Int, itemId: Long) {
        super.onListItemClick(listView, view, position, itemId)

        // getItemAtPosition counts the header row. The header and footer were added with null
        // data, so clicks on them are not a Membership and are ignored.
        val item = listView.getItemAtPosition(position)
        if (item is Membership) {
            adminsAdapter.setContactPerson(item.profileId)
        }
    }

    override fun onListViewCreated(listView: ListView) {
        super.onListViewCreated(listView)

        val inflater = LayoutInflater.from(this)

        val header = inflater.inflate(R.layout.pick_contact_person_header, listView, false)
        roleNameView = header.requireViewById(R.id.contact_person_role_name)
        // isSelectable is false, so the header cannot be clicked or selected.
        listView.addHeaderView(header, null, false)

        val footer = inflater.inflate(R.layout.pick_contact_person_footer, listView, false)
        // onMembershipsLoaded writes to roleNameView and noteView, so these views must be assigned
        // before memberships arrive.
        noteView = footer.requireViewById(R.id.contact_person_footer_note)
        listView.addFooterView(footer, null, false)

        listView.visibility = View.GONE
    }

    inner class AdminsAdapter(private val imageLoader: ImageLoader) : BaseAdapter() {
        private val admins = ArrayList<Membership>()
        private val comparator: Comparator<Person> = Person.NameComparator()
        var contactPersonId: String? = null
            private set

        override fun getCount(): Int {
            return admins.size
        }

        override fun getItem(position: Int): Membership {
            return admins[position]
        }

        override fun getItemId(position: Int): Long {
            // IDs are plain positions, so they change whenever update re-sorts the list.
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: PersonItemView
            // Only newly inflated rows get the visible check icon and contact type; recycled rows
            // keep the settings they were given.
            if (convertView == null) {
                view = LayoutInflater.from(parent.context).inflate(R.layout.person_item_view, parent, false) as PersonItemView
                view.setCheckIconVisible(true)
                view.setContactType(PersonItemView.ContactType.UNKNOWN)
            } else {
                view = convertView as PersonItemView
            }

            val item = getItem(position)
            val avatar = item.avatar
            view.setAvatar(imageLoader, avatar?.url)
            view.setPrimaryName(item.displayName)
            // Exactly the row whose profile id equals the selection is checked; a null selection
            // checks none.
            view.setCheckIconChecked(item.profileId == contactPersonId)

            return view
        }

        fun setContactPerson(profileId: String?) {
            // Skips the redraw when the same member is chosen again.
            if (profileId != contactPersonId) {
                contactPersonId = profileId
                notifyDataSetChanged()
            }
        }

        fun update(admins: List<Membership>) {
            this.admins.clear()
            this.admins.addAll(admins)
            // Sorting memberships with a Person comparator requires Membership to be a Person;
            // rows appear in that name order.
            this.admins.sortWith(comparator)

            notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, groupGid: String?): Intent {
            val intent = Intent(context, PickContactPersonActivity::class.java)
            intent.putExtra("group_gid", groupGid)
            return intent
        }
    }
}
