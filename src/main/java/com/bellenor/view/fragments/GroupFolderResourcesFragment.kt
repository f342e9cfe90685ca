/*
 * Shows the files, folders and links of one group folder, keeps them in step with a view model
 * shared across the activity, and runs a multi-select mode for moving and deleting them.
 * onCreateView inflates two pull-to-refresh containers and a selection bar: one container wraps
 * the list and the other wraps the empty state. onViewCreated then observes the folder's live
 * data, and each emission passes through onFolderLoaded, which refills the adapter, writes a count
 * summary, toggles the admin-only note and the empty state, and then calls onFolderChanged. A long
 * press enters selection mode, and the bar's buttons act on the adapter's selected items.
 * Selection mode ends after a successful move or delete, or when a group change leaves the user
 * without admin rights.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.controller.api.filesApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.GroupResourceType
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.GroupResource
import com.bellenor.model.track.Resource
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.bellenor.R
import com.bellenor.view.activities.GroupFolderActivity
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.GroupFolderViewModel

/**
 * Abstract [GroupResourcesFragment] that shows the resources of a particular folder.
 */
abstract class GroupFolderResourcesFragment : GroupResourcesFragment() {

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the result of the move screen.
         */
        const val REQUEST_MOVE_RESOURCES = 9001
    }

    /**
     * folderId reads this, and onViewCreated uses folderId, so subclasses must have it set by
     * then; onFolderChanged replaces it on every load.
     */
    abstract var folder: GroupFolder
    /**
     * Only consulted for the shown folder itself and for the id equal to folder.parentId.
     */
    abstract var parentVisibility: GroupFolder.Visibility?

    private lateinit var folderViewModel: GroupFolderViewModel

    /**
     * The list container starts hidden; setEmptyStateViewVisible makes one of the two containers
     * visible and the other gone.
     */
    private var swipeRefreshLayoutList: SwipeRefreshLayout? = null
    private var swipeRefreshLayoutEmpty: SwipeRefreshLayout? = null
    private var emptyStateView: View? = null
    private var selectionBar: View? = null
    private var selectionBarMoveButton: View? = null
    private var selectionBarDeleteButton: View? = null
    /**
     * Both are set only by the default onCreateListFooterView, so they stay null if a subclass
     * overrides it.
     */
    private var folderStatView: TextView? = null
    private var folderVisibilityNoteView: View? = null

    override val folderId: String get() = folder.id

    /**
     * Checked on every long press; when false, long presses are swallowed without selecting.
     */
    abstract val canEnterSelectionMode: Boolean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the activity as the owner lets every fragment of that activity share one view
        // model for this groupId.
        val viewModelFactory = GroupFolderViewModel.Factory(groupId)
        val viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[GroupFolderViewModel::class.java]
        folderViewModel = viewModel

        val folderLiveData = viewModel.getLiveData(folderId)
        folderLiveData.observe(viewLifecycleOwner) { resource ->
            // Handle errors first.
            if (resource.status == Resource.Status.ERROR) {
                // An error does not stop processing: its data, if any, still goes to
                // onFolderLoaded, which ignores null.
                ToastHelper.toastError(resource.error)
            }

            // Update the folder, then show a spinner while files are loading.
            onFolderLoaded(resource.data)
            // Runs after onFolderLoaded because that call can switch which container is visible,
            // and the spinner is set only on the visible one.
            setFilesLoadingViewVisible(resource.status == Resource.Status.LOADING)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_group_folder_resources, container, false).also { view ->
        val swipeRefreshLayoutList =
            view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_list)!!.also {
                it.setOnRefreshListener { refresh() }
                // Stays hidden until the first loaded folder decides between the list and the
                // empty state.
                it.visibility = View.GONE
            }
        val swipeRefreshLayoutEmpty =
            view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_empty)!!.also {
                it.setOnRefreshListener { refresh() }
            }

        val emptyStateView =
            view.findViewById<View>(android.R.id.empty)!!.also { it.visibility = View.GONE }

        // Both buttons start disabled until onSelectionChanged reports a count above zero, and
        // they read the adapter's selection at click time.
        val selectionBar = view.findViewById<View>(R.id.selection_bar)!!
        val selectionBarMoveButton = selectionBar.findViewById<View>(R.id.button_move)!!.also {
            it.isEnabled = false
            it.setOnClickListener { onSelectionMoveClick(listAdapter?.selectedItems) }
        }
        val selectionBarDeleteButton = selectionBar.findViewById<View>(R.id.button_delete)!!.also {
            it.isEnabled = false
            it.setOnClickListener { onSelectionDeleteClick(listAdapter?.selectedItems) }
        }
        selectionBar.visibility = View.GONE

        // The fields are nullable, so helpers called before this point or without these views do
        // nothing.
        this.swipeRefreshLayoutList = swipeRefreshLayoutList
        this.swipeRefreshLayoutEmpty = swipeRefreshLayoutEmpty
        this.emptyStateView = emptyStateView
        this.selectionBar = selectionBar
        this.selectionBarMoveButton = selectionBarMoveButton
        this.selectionBarDeleteButton = selectionBarDeleteButton
    }

    override fun onListViewCreated(listView: ListView) {
        super.onListViewCreated(listView)

        // Headers and footers are added with null data and as not selectable, so a long press on
        // them yields null from getItemAtPosition and is ignored by the as? cast.
        onCreateListHeaderView(listView)?.also { headerView ->
            listView.addHeaderView(headerView, null, false)
        }
        onCreateListFooterView(listView)?.also { footerView ->
            listView.addFooterView(footerView, null, false)
        }
        listView.setOnItemLongClickListener { parent, _, position, _ ->
            if (canEnterSelectionMode) {
                val resource = parent.getItemAtPosition(position) as? GroupResource
                if (resource != null) {
                    // Selection mode is switched on only once, so later long presses just toggle
                    // more items in or out.
                    if (!isSelectionMode) {
                        isSelectionMode = true
                    }
                    toggleItemSelection(resource.id)
                }
            }
            // Returning true consumes the long press even when nothing is selected.
            true
        }
    }

    open fun onCreateListHeaderView(listView: ListView): View? = null

    /**
     * The default footer holds the admin-only note, hidden at first, and the count summary text.
     */
    open fun onCreateListFooterView(listView: ListView): View? =
        layoutInflater.inflate(R.layout.group_resources_list_footer, listView, false).also { v ->
            val folderVisibilityNoteView = v.findViewById<View>(R.id.folder_visibility)!!.also {
                it.visibility = View.GONE
            }
            this.folderVisibilityNoteView = folderVisibilityNoteView

            val folderStatView = v.findViewById<TextView>(R.id.folder_stat)
            this.folderStatView = folderStatView
        }

    override fun onGroupChanged(group: Group?) {
        super.onGroupChanged(group)
        // Drops selection mode when a group update shows the user is no longer an admin.
        if (isSelectionMode && !isAdmin) {
            isSelectionMode = false
        }
    }

    /**
     * Overrides must call super, otherwise folder and therefore folderId keep the old value.
     */
    @CallSuper
    open fun onFolderChanged(folder: GroupFolder) {
        this.folder = folder
    }

    /**
     * Any deletion ends selection mode, which also hides the selection bar.
     */
    override fun onResourceDeleted(resource: GroupResource) {
        isSelectionMode = false
    }

    override fun onSelectionModeChanged(enabled: Boolean) {
        super.onSelectionModeChanged(enabled)
        selectionBar?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun onSelectionChanged(count: Int) {
        super.onSelectionChanged(count)
        // Both actions are enabled exactly when at least one item is selected.
        selectionBarMoveButton?.isEnabled = count > 0
        selectionBarDeleteButton?.isEnabled = count > 0
    }

    private fun onSelectionMoveClick(selectedItems: ArrayList<GroupResource>?) {
        // A null or empty selection does nothing.
        if (!selectedItems.isNullOrEmpty()) {
            startActivityForResult(
                GroupFolderActivity.moveResources(requireContext(), folder, selectedItems),
                REQUEST_MOVE_RESOURCES
            )
        }
    }

    private fun onSelectionDeleteClick(selectedItems: ArrayList<GroupResource>?) {
        if (selectedItems != null && selectedItems.isNotEmpty()) {
            // A single item goes through onDeleteResource; two or more need confirmation and are
            // then deleted in one call with their ids collected into a set.
            if (selectedItems.size == 1) {
                onDeleteResource(selectedItems[0])
            } else {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.delete_file_items_confirmation_title)
                    .setMessage(R.string.delete_file_items_confirmation_description)
                    .setPositiveButton(R.string.delete_file_items_confirmation_action) { _: DialogInterface, _: Int ->
                        deleteResources(selectedItems.map { it.id }.toSet())
                    }
                    .setNegativeButton(R.string.general_action_cancel, null)
                    .show()
            }
        }
    }

    /**
     * The folder's own entry is judged by its parent's visibility, and every other entry by this
     * folder's; inside an admin-only container, visibility cannot be changed.
     */
    override fun canChangeResourceVisibility(resource: GroupResource): Boolean =
        if (resource.id == folderId) {
            parentVisibility != GroupFolder.Visibility.GROUP_ADMINS
        } else {
            folder.visibility != GroupFolder.Visibility.GROUP_ADMINS
        }

    /**
     * Only the shown folder and its parent are known here; any other id gives null.
     */
    override fun getFolderVisibility(folderId: String): GroupFolder.Visibility? =
        if (folderId == this.folderId) {
            folder.visibility
        } else if (folderId == folder.parentId) {
            parentVisibility
        } else {
            null
        }

    /**
     * If neither container is visible, the spinner state is not applied anywhere.
     */
    private fun setFilesLoadingViewVisible(visible: Boolean) {
        val swipeRefreshLayoutList = swipeRefreshLayoutList
        val swipeRefreshLayoutEmpty = swipeRefreshLayoutEmpty
        if (swipeRefreshLayoutList != null && swipeRefreshLayoutList.visibility == View.VISIBLE) {
            swipeRefreshLayoutList.isRefreshing = visible
        } else if (swipeRefreshLayoutEmpty != null && swipeRefreshLayoutEmpty.visibility == View.VISIBLE) {
            swipeRefreshLayoutEmpty.isRefreshing = visible
        }
    }

    private fun setEmptyStateViewVisible(visible: Boolean) {
        val emptyStateView = emptyStateView
        val swipeRefreshLayoutEmpty = swipeRefreshLayoutEmpty
        val swipeRefreshLayoutList = swipeRefreshLayoutList

        emptyStateView?.visibility = if (visible) View.VISIBLE else View.GONE

        swipeRefreshLayoutEmpty?.also {
            // Parsed as (visibility == VISIBLE) != visible, so the view changes only when its
            // state differs; the spinner is reset so none stays running on a hidden view.
            if (it.visibility == View.VISIBLE != visible) {
                it.visibility = if (visible) View.VISIBLE else View.GONE
                it.isRefreshing = false
            }
        }

        swipeRefreshLayoutList?.also {
            // The list must end opposite to the empty state. For example, visible = true with the
            // list VISIBLE gives true == true, so the list is hidden.
            if (it.visibility == View.VISIBLE == visible) {
                it.visibility = if (visible) View.GONE else View.VISIBLE
                it.isRefreshing = false
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_MOVE_RESOURCES -> {
                // A cancelled move keeps the current selection.
                if (resultCode == Activity.RESULT_OK) {
                    isSelectionMode = false
                }
            }
        }
    }

    /**
     * Turns pull-to-refresh on or off for both containers at once.
     */
    fun setSwipeRefreshEnabled(enabled: Boolean) {
        swipeRefreshLayoutEmpty?.isEnabled = enabled
        swipeRefreshLayoutList?.isEnabled = enabled
    }

    private fun refresh() {
        // If the view model holds no live data for this folder yet, a pull does nothing.
        folderViewModel.peekLiveData(folderId)?.invalidate(true)
    }

    open fun canCreateFolder(): Boolean = isAdmin

    private fun onFolderLoaded(folderNullable: GroupFolder?) {
        // Null data is ignored, and nothing is updated unless isAlive() holds.
        folderNullable?.also { folder ->
            if (isAlive()) {
                val stat = StringBuilder()
                listAdapter?.also { listAdapter ->
                    listAdapter.update(folder.files, folder.folders)
                    var linkCount = 0
                    var fileCount = 0
                    var folderCount = 0
                    for (i in 0 until listAdapter.count()) {
                        listAdapter.getItem(i).also {
                            if (it.type == GroupResourceType.FOLDER) {
                                folderCount++
                            } else if (it.type == GroupResourceType.LINK) {
                                linkCount++
                            } else {
                                fileCount++
                            }
                        }
                    }
                    // Parts join in the order folders, files, links, and the separator goes only
                    // after a part already written: 2 folders, 0 files and 3 links give the folder
                    // text, separator, link text.
                    if (folderCount > 0) {
                        stat.append(resources.getQuantityString(R.plurals.x_folders, folderCount, folderCount))
                    }
                    if (fileCount > 0) {
                        if (stat.isNotEmpty()) {
                            stat.append(" \u2219 ")
                        }
                        stat.append(resources.getQuantityString(R.plurals.x_files, fileCount, fileCount))
                    }
                    if (linkCount > 0) {
                        if (stat.isNotEmpty()) {
                            stat.append(" \u2219 ")
                        }
                        stat.append(resources.getQuantityString(R.plurals.x_links, linkCount, linkCount))
                    }
                }
                // With no adapter or no items, the summary is cleared to an empty string.
                folderStatView?.also { view ->
                    view.text = stat.toString()
                }
                setFolderVisibilityNoteVisible(folder.visibility == GroupFolder.Visibility.GROUP_ADMINS)
                // isEmpty != false is also true when there is no adapter, so the empty state shows
                // then too.
                setEmptyStateViewVisible(listAdapter?.isEmpty != false)
                // Called last, so overrides see the views already updated for the new folder.
                onFolderChanged(folder)
            }
        }
    }

    private fun setFolderVisibilityNoteVisible(visible: Boolean) {
        folderVisibilityNoteView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun deleteResources(selectedIds: Set<String>) {
        withSimpleProgress { filesApi.deleteGroupResources(groupId, folderId, selectedIds) }
            .onSuccess {
                // Success ends selection mode before the checkmark toast; a failure is converted
                // to a BellenorError and shown.
                isSelectionMode = false
                ToastHelper.toastCheckmark()
            }
            .onFailure { throwable ->
                Errors.showGroupResourceError(context, BellenorError.from(throwable))
            }
    }
}
