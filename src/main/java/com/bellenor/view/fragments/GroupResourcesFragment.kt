/*
 * Lists a group's resources in a ListView and turns taps and item menus into file-API actions.
 * onViewCreated sets up the list and adapter, then collects the observed group while the view is
 * alive; each emission stores the group and redraws the list, so admin-only menu items follow the
 * current permissions. Taps either toggle selection or open the resource. Menu actions move the
 * resource (through an activity result), rename it, change its visibility or delete it; the three
 * direct changes run through withSimpleProgress, update the in-memory resource where needed and
 * then call an open hook. Subclasses supply the group, folder, location and visibility rules.
 */
package com.bellenor.view.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ListView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.bellenor.R
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.api.filesApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.GroupResourceType
import com.bellenor.model.pojo.GroupFile
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.GroupResource
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.usecase.group.ObserveGroupUseCase
import com.bellenor.view.activities.GroupFolderActivity
import com.bellenor.view.activities.GroupResourceInfoActivity
import com.bellenor.view.adapters.GroupResourcesAdapter
import com.bellenor.view.dialogs.SimpleProgressDialog
import com.bellenor.view.dialogs.TextInputDialog
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.FileOpener
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.GroupResourcePopupMenu
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A list of a group's files, links and folders (layout with android.R.id.list): opening them,
 * the per-item menu (info, move, rename, visibility, delete) and a selection mode. Admin rights
 * come from the observed group.
 */
abstract class GroupResourcesFragment : BaseFragment(), GroupResourcesAdapter.OnItemMenuClickListener {

    /**
     * Identifies the group both for observing permissions and for every files API call below.
     */
    abstract val groupId: String
    /**
     * The folder being listed; it is the source folder for moves and the parent for deletes, and
     * its visibility is passed on when a subfolder is opened.
     */
    abstract val folderId: String
    abstract val currentLocation: String?

    var listAdapter: GroupResourcesAdapter? = null
        private set
    var listView: ListView? = null
        private set
    /**
     * Stays null until the first emission, so isAdmin and hasPermission report false until then.
     */
    private var group: Group? = null
    /**
     * Holds the resource across the move activity round trip, so onActivityResult knows which
     * resource the chosen destination belongs to.
     */
    private var movingResource: GroupResource? = null

    /**
     * Gates MOVE, RENAME, EDIT_VISIBILITY and DELETE in onItemMenuClick.
     */
    val isAdmin: Boolean get() = hasPermission(GroupPermission.MANAGE_FILES)

    protected open var isSelectionMode: Boolean
        get() = listAdapter?.isSelectionMode == true
        set(value) {
            // Without an adapter the setter does nothing, so it has no effect before
            // onListViewCreated or after onDestroyView.
            val adapter = listAdapter ?: return
            // Subclass callbacks fire only on a real change, and each change also reports a
            // selection count of 0.
            if (adapter.isSelectionMode != value) {
                adapter.isSelectionMode = value
                onSelectionModeChanged(value)
                onSelectionChanged(0)
            }
        }

    fun hasPermission(permission: GroupPermission): Boolean = group?.hasPermission(permission) == true

    abstract fun getFolderVisibility(folderId: String): GroupFolder.Visibility?

    abstract fun canChangeResourceVisibility(resource: GroupResource): Boolean

    open fun isResourceDisabled(resource: GroupResource): Boolean = false

    open fun isResourceMenuVisible(resource: GroupResource): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no android.R.id.list, no adapter is created and every
        // listAdapter-based step below is skipped.
        listView = view.findViewById<ListView>(android.R.id.list)?.also { onListViewCreated(it) }
        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED and
        // resumes when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveGroupUseCase(groupId).invoke()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { onGroupChanged(it) }
        }
    }

    open fun onListViewCreated(listView: ListView) {
        val adapter = object : GroupResourcesAdapter(requireContext(), layoutInflater) {
            // A menu is shown only when the base adapter and the isResourceMenuVisible hook both
            // allow it.
            override fun isItemMenuVisible(item: GroupResource) = super.isItemMenuVisible(item) && isResourceMenuVisible(item)
            // A disabled row is not clickable, so onResourceClick does not receive it.
            override fun isEnabled(position: Int) = !isResourceDisabled(getItem(position))
        }
        adapter.setOnItemMenuClickListener(this)
        listAdapter = adapter
        listView.adapter = adapter
        // The safe cast skips any list item that is not a GroupResource.
        listView.setOnItemClickListener { parent, _, position, _ ->
            (parent.getItemAtPosition(position) as? GroupResource)?.let { onResourceClick(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the view references means API callbacks that finish after the view is gone find
        // a null adapter and skip the redraw.
        listAdapter = null
        listView = null
    }

    /**
     * Overrides must call super, or the stored group and the permission checks go stale.
     */
    @androidx.annotation.CallSuper
    open fun onGroupChanged(group: Group?) {
        this.group = group
        listAdapter?.notifyDataSetChanged()
    }

    open fun onSelectionModeChanged(enabled: Boolean) {}

    open fun onSelectionChanged(count: Int) {}

    fun toggleItemSelection(id: String) {
        val adapter = listAdapter ?: return
        // Flips the item's selected state, then reports the adapter's new total.
        adapter.setItemSelected(id, !adapter.isItemSelected(id))
        onSelectionChanged(adapter.selectedItemsCount)
    }

    private fun onResourceClick(resource: GroupResource) {
        // Selection mode takes priority. Otherwise disabled resources are ignored, and a subtype
        // other than folder or file does nothing.
        if (isSelectionMode) {
            toggleItemSelection(resource.id)
        } else if (!isResourceDisabled(resource)) {
            when (resource) {
                is GroupFolder -> onFolderClick(resource)
                is GroupFile -> onFileClick(resource)
            }
        }
    }

    open fun onFolderClick(folder: GroupFolder) {
        // The visibility passed is the current folder's (folderId), not the tapped folder's.
        startActivity(GroupFolderActivity.viewContent(requireContext(), folder, currentLocation, getFolderVisibility(folderId)))
    }

    /**
     * Links open in the browser; files are opened from the download URL the files API hands out.
     */
    open fun onFileClick(file: GroupFile) {
        val context = requireContext()
        // Links go straight to an ACTION_VIEW intent and never call the files API.
        if (file.type == GroupResourceType.LINK) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(file.url)))
            return
        }
        SimpleProgressDialog.run(context, object : SimpleProgressDialog.Callback<String?> {
            override fun onExecute(callback: UiCompletionCallback<String?>) {
                filesApi.retrieveGroupFileUrl(groupId, file.id, callback)
            }

            override fun onSuccess(result: String?) {
                // A null URL from the API falls back to the file's own url.
                FileOpener.open(context, file.name, result ?: file.url, null, file.size)
            }

            override fun onFailure(error: BellenorError) {
                ToastHelper.toastError(error)
            }
        })
    }

    override fun onItemMenuClick(anchorView: View, item: GroupResource) {
        // INFO is always offered. An admin also gets MOVE, RENAME and DELETE, plus EDIT_VISIBILITY
        // for folders, so a file gets four entries and a folder five.
        val ids = mutableListOf(GroupResourcePopupMenu.MenuId.INFO)
        if (isAdmin) {
            ids += listOf(GroupResourcePopupMenu.MenuId.MOVE, GroupResourcePopupMenu.MenuId.RENAME)
            if (item is GroupFolder) ids += GroupResourcePopupMenu.MenuId.EDIT_VISIBILITY
            ids += GroupResourcePopupMenu.MenuId.DELETE
        }
        GroupResourcePopupMenu.show(requireContext(), anchorView, ids) { id ->
            when (id) {
                GroupResourcePopupMenu.MenuId.INFO ->
                    startActivity(GroupResourceInfoActivity.createIntent(requireContext(), item, currentLocation))
                GroupResourcePopupMenu.MenuId.MOVE -> onMoveResource(item)
                GroupResourcePopupMenu.MenuId.RENAME -> onRenameResource(item)
                GroupResourcePopupMenu.MenuId.EDIT_VISIBILITY -> onChangeResourceVisibility(item)
                GroupResourcePopupMenu.MenuId.DELETE -> onDeleteResource(item)
                GroupResourcePopupMenu.MenuId.SHARE -> Unit
            }
        }
    }

    fun onMoveResource(resource: GroupResource) {
        movingResource = resource
        // Describes the current folder as the move source; the result is matched later by
        // REQUEST_MOVE_RESOURCE.
        val source = GroupFolder.createFolder(groupId, folderId, getFolderVisibility(folderId))
        startActivityForResult(GroupFolderActivity.moveResources(requireContext(), source, arrayListOf(resource)), REQUEST_MOVE_RESOURCE)
    }

    fun onRenameResource(resource: GroupResource) {
        TextInputDialog(requireContext(), getString(R.string.file_rename), null, resource.name,
            object : TextInputDialog.OnTextInputtedListener {
                override fun onTextInputted(text: String) {
                    // Sends the new name with a null visibility. The local name changes only after
                    // the call succeeds.
                    withSimpleProgress { filesApi.changeGroupResource(groupId, resource.id, text, null) }
                        .onSuccess {
                            resource.name = text
                            listAdapter?.notifyDataSetChanged()
                            onResourceRenamed(resource, text)
                        }
                        .onFailure { ToastHelper.toastError(it) }
                }
            }).show()
    }

    fun onChangeResourceVisibility(resource: GroupResource) {
        // Non-folders return silently. Folders that may not be changed show the locked dialog
        // instead of the picker.
        if (resource !is GroupFolder) return
        if (!canChangeResourceVisibility(resource)) {
            Confirmations.showGroupFolderVisibilityLockedDialog(requireContext())
            return
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.file_visibility)
            .setItems(R.array.group_folder_visibilities) { _, which ->
                val visibility = GroupFolder.Visibility.entries[which]
                // Picking the current visibility makes no API call.
                if (visibility != resource.visibility) {
                    withSimpleProgress { filesApi.changeGroupResource(groupId, resource.id, null, visibility) }
                        .onSuccess {
                            resource.visibility = visibility
                            listAdapter?.notifyDataSetChanged()
                            onResourceVisibilityChanged(resource, visibility)
                        }
                        .onFailure { ToastHelper.toastError(it) }
                }
            }
            .show()
    }

    fun onDeleteResource(resource: GroupResource) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.file_delete)
            .setMessage(R.string.delete_file_items_confirmation_description)
            .setPositiveButton(R.string.delete_file_items_confirmation_action) { _, _ ->
                withSimpleProgress { filesApi.deleteGroupResources(groupId, folderId, setOf(resource.id)) }
                    .onSuccess { onResourceDeleted(resource) }
                    .onFailure { ToastHelper.toastError(it) }
            }
            .setNegativeButton(R.string.general_action_cancel, null)
            .show()
    }

    /**
     * Called after a successful rename; the resource already holds the new name and the list has
     * been redrawn.
     */
    open fun onResourceRenamed(resource: GroupResource, name: String) {}

    /**
     * Called only after the delete call succeeds.
     */
    open fun onResourceDeleted(resource: GroupResource) {}

    open fun onResourceVisibilityChanged(resource: GroupResource, visibility: GroupFolder.Visibility) {}

    /**
     * Receives the destination folder and the parent location taken from the move activity's
     * result.
     */
    open fun onResourceMoved(resource: GroupResource, folder: GroupFolder, parentLocation: String?) {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val resource = movingResource
        // movingResource is cleared only when all four conditions hold; after a cancelled move it
        // is kept until the next move overwrites it.
        if (requestCode == REQUEST_MOVE_RESOURCE && resultCode == Activity.RESULT_OK && resource != null && data != null) {
            movingResource = null
            // If the result carries no folder, the method returns without calling onResourceMoved.
            val destination = data.getParcelableExtra<GroupFolder>(GroupFolderActivity.EXTRA_FOLDER) ?: return
            onResourceMoved(resource, destination, data.getStringExtra(GroupFolderActivity.EXTRA_PARENT_LOCATION))
        }
    }

    companion object {
        /**
         * The request code that ties a move activity's result back to onActivityResult.
         */
        private const val REQUEST_MOVE_RESOURCE = 9002
    }
}
