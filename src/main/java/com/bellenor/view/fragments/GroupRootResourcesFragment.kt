/*
 * Shows the top level of a group's file tree, with a list header holding search and select
 * buttons. onCreate builds the root folder from the group id in the host intent, and the header
 * click handlers and folder clicks use that folder. The select button is shown only to admins
 * outside selection mode, and onGroupChanged and onSelectionModeChanged both keep it that way.
 * Entering or leaving selection mode also turns nested scrolling, swipe refresh and the search
 * button off or on, and drives the host activity when it is a SelectionModeController.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.GroupResource
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.bellenor.R
import com.bellenor.view.activities.GroupFolderActivity
import com.bellenor.view.activities.SearchGroupResourcesActivity
import com.bellenor.view.components.SelectionModeController

class GroupRootResourcesFragment : GroupFolderResourcesFragment() {
    private lateinit var selectButton: View

    private lateinit var searchButton: View

    /**
     * Read once from the host intent's "group_gid" extra, falling back to an empty string when the
     * extra is absent.
     */
    override val groupId: String by lazy {
        getIntentStringExtra("group_gid").orEmpty()
    }

    // region GroupFolderResourcesFragment
    override lateinit var folder: GroupFolder

    override var parentVisibility: GroupFolder.Visibility? = null

    override val canEnterSelectionMode get() = isAdmin

    override val currentLocation get() = getString(R.string.group_tab_files)

    /**
     * Widens the property to public; both accessors only forward to the superclass.
     */
    public override var isSelectionMode: Boolean
        get() = super.isSelectionMode
        set(value) {
            super.isSelectionMode = value
        }

    // endregion

    // region BaseListFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the header buttons or onFolderClick are used, because they read the
        // lateinit folder.
        folder = GroupFolder.createRootFolder(groupId)
    }

    override fun onCreateListHeaderView(listView: ListView): View? {
        val headerView = layoutInflater.inflate(R.layout.group_resources_list_header, listView, false)

        searchButton = headerView.findViewById<View>(R.id.action_search)!!
        selectButton = headerView.findViewById<View>(R.id.action_select)!!

        // Hidden until onGroupChanged finds the user is an admin.
        selectButton.visibility = View.GONE

        searchButton.setOnClickListener {
            val context = requireContext()
            val intent = SearchGroupResourcesActivity.createIntent(context, folder)
            startActivity(intent)
        }
        selectButton.setOnClickListener {
            // Checks isAdmin again at click time, since admin status can change after the button
            // was shown.
            if (canEnterSelectionMode) {
                isSelectionMode = true
            }
        }

        return headerView
    }

    override fun onFolderClick(folder: GroupFolder) {
        val context = context
        // Subfolders open with every visibility shown, and the tab title is passed as their
        // location.
        val intent = GroupFolderActivity.viewContent(context, folder, currentLocation, GroupFolder.Visibility.ALL)
        startActivity(intent)
    }

    override fun onGroupChanged(group: Group?) {
        super.onGroupChanged(group)

        // Only admins can select.
        setSelectButtonVisible(isAdmin && !isSelectionMode)
    }
    // endregion

    // region GroupResourcesFragment
    override fun onSelectionModeChanged(enabled: Boolean) {
        super.onSelectionModeChanged(enabled)

        val activity = activity
        // Every UI change below happens only when the host activity is a SelectionModeController;
        // otherwise only the superclass reacts.
        if (activity is SelectionModeController) {
            listView?.run {
                isNestedScrollingEnabled = !enabled
            }

            setSwipeRefreshEnabled(!enabled)

            // Hide header buttons when in selection mode.
            searchButton.visibility = if (enabled) View.GONE else View.VISIBLE
            // setSelectButtonVisible touches the lateinit selectButton, so it must run only after
            // onCreateListHeaderView has built the header.
            setSelectButtonVisible(!enabled && isAdmin)

            if (enabled) {
                // The lambda lets the activity end selection mode by clearing isSelectionMode.
                activity.enterSelectionMode {
                    isSelectionMode = false
                }
            } else {
                activity.exitSelectionMode()
            }
        }
    }
    // endregion

    override fun isResourceDisabled(resource: GroupResource): Boolean {
        // No resource in the root listing is ever greyed out.
        return false
    }

    private fun setSelectButtonVisible(visible: Boolean) {
        selectButton.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
