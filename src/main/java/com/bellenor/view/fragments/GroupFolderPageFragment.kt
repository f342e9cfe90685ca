/*
 * Shows one folder of a group's resources as a page inside GroupFolderActivity, and behaves in one
 * of three ways chosen by the "mode" intent extra: browsing (VIEWER), picking a folder, or picking
 * a file. The page's state is kept in the fragment arguments bundle: group id, folder, parent
 * location and parent visibility, written by newInstance and read back by the property getters.
 * Tapping a subfolder pushes a new instance onto the back stack, passing this page's location and
 * visibility as the child's parent values. Move and visibility callbacks write their changes back
 * into the arguments and refresh the title and menu.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bellenor.model.GroupResourceType
import com.bellenor.model.persist.FileUploadRestrictions
import com.bellenor.model.pojo.FileSummary
import com.bellenor.model.pojo.GroupFile
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.GroupResource
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.ui.navigation.putEnum
import com.bellenor.bellenor.R
import com.bellenor.text.GroupResourceName
import com.bellenor.utils.ResourceUtils
import com.bellenor.view.activities.CreateGroupFileActivity
import com.bellenor.view.activities.CreateGroupFolderActivity
import com.bellenor.view.activities.CreateGroupLinkActivity
import com.bellenor.view.activities.GroupFolderActivity
import com.bellenor.view.activities.GroupResourceInfoActivity
import com.bellenor.view.activities.SearchGroupResourcesActivity
import com.bellenor.view.components.FilePicker
import com.bellenor.view.components.SelectionModeController
import com.bellenor.view.dialogs.CreateGroupResourceMenuDialog

class GroupFolderPageFragment : GroupFolderResourcesFragment() {
  private lateinit var filePicker: FilePicker

  /**
   * Parses the extra by enum name; a missing or unrecognised name falls back to VIEWER instead of
   * throwing.
   */
  private val mode: GroupFolderActivity.Mode by lazy {
    intent.getStringExtra("mode")?.let {
      runCatching { GroupFolderActivity.Mode.valueOf(it) }.getOrNull()
    } ?: GroupFolderActivity.Mode.VIEWER
  }

  /**
   * Null when the host is not a GroupFolderActivity or has nothing to move; in that case
   * FOLDER_PICKER mode disables no folder by id. Being lazy, it is read once, so later changes to
   * moveResources are not seen.
   */
  private val movingResourceIds: Set<String>? by lazy {
    val activity = activity as? GroupFolderActivity
    activity?.moveResources?.map { it.id }?.toSet()
  }

  private val arePrivateResourcesDisabled: Boolean by lazy {
    intent.getBooleanExtra("disable_private_resources", false)
  }

  /**
   * The getter throws IllegalStateException when the arguments or the folder entry are missing, so
   * instances must come from newInstance. The setter does nothing when there are no arguments.
   */
  override var folder: GroupFolder
    get() {
      val arguments = arguments
      return checkNotNull(arguments?.getParcelable<GroupFolder>(EXTRA_FOLDER))
    }
    set(value) {
      val arguments = arguments
      arguments?.putParcelable(EXTRA_FOLDER, value)
    }

  /**
   * Yields null when there are no arguments, no stored name, or a name that matches no Visibility
   * constant.
   */
  override var parentVisibility: GroupFolder.Visibility?
    get() {
      val arguments = arguments ?: return null
      val name = arguments.getString(EXTRA_PARENT_VISIBILITY)
      val visibility = if (name != null) {
        runCatching {
          GroupFolder.Visibility.valueOf(name)
        }.getOrNull()
      } else {
        null
      }
      return visibility
    }
    set(value) {
      val arguments = arguments
      if (arguments != null) {
        arguments.putEnum(EXTRA_PARENT_VISIBILITY, value)
      }
    }

  /**
   * Copied from the arguments in onCreate and written back in onResourceMoved; an empty string
   * means no parent path was given.
   */
  var parentLocation: String = ""

  override val groupId: String
    get() {
      val arguments = arguments
      // Falls back to an empty string when the group id entry is absent.
      return arguments?.getString(EXTRA_GROUP_GID) ?: ""
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val arguments = arguments
    parentLocation = arguments?.getString(EXTRA_PARENT_LOCATION) ?: ""

    // Required so the deprecated options-menu callbacks below are invoked for this fragment.
    setHasOptionsMenu(true)

    // Upload limits come from FileUploadRestrictions and GroupResourceType. Both pick paths open
    // CreateGroupFileActivity targeting the current folder and pass whether the user holds
    // PUBLISH_POSTS.
    filePicker = FilePicker(requireActivity(), this, object : FilePicker.Callback {
      override val maxFileSize: Long
        get() = FileUploadRestrictions.maxSize

      override fun isMimeTypeSupported(mimeType: String) =
          GroupResourceType.isMimeTypeSupported(mimeType)

      override fun onFilePicked(fileSummary: FileSummary) {
        startActivity(
            CreateGroupFileActivity.createIntent(
                this@GroupFolderPageFragment.requireContext(),
                fileSummary,
                folder,
                hasPermission(GroupPermission.PUBLISH_POSTS)))
      }

      override fun onPhotoPicked(isTaken: Boolean, fileSummary: FileSummary) {
        startActivity(
            CreateGroupFileActivity.createIntent(
                this@GroupFolderPageFragment.requireContext(),
                fileSummary,
                folder,
                hasPermission(GroupPermission.PUBLISH_POSTS)).apply {
                  // auto_fill_name is true for a photo chosen from storage and false for one just
                  // taken with the camera.
                  putExtra("auto_fill_name", !isTaken)
                })
      }
    })
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    val activity = activity
    if (activity is GroupFolderActivity) {
      // Reports the folder this page shows, but only when the host is a GroupFolderActivity.
      activity.onFolderPageChanged(folder)
    }
  }

  /**
   * Joins this folder onto parentLocation; onFolderClick passes the result to the child page as
   * its parent location.
   */
  override val currentLocation: String
    get() = GroupResourceName.getLocation(folder, parentLocation)

  override val canEnterSelectionMode: Boolean
    get() = mode == GroupFolderActivity.Mode.VIEWER && isAdmin

  /**
   * For this page's own folder, a change is allowed unless the parent is GROUP_ADMINS. For a
   * child, it is allowed only when this folder is ALL. For example, under a GROUP_ADMINS folder no
   * child's visibility can be changed.
   */
  override fun canChangeResourceVisibility(resource: GroupResource): Boolean {
    return when {
      folder.id == resource.id -> parentVisibility != GroupFolder.Visibility.GROUP_ADMINS
      else -> folder.visibility == GroupFolder.Visibility.ALL
    }
  }

  override fun canCreateFolder(): Boolean {
    return mode == GroupFolderActivity.Mode.VIEWER && super.canCreateFolder()
  }

  /**
   * Unlike the CREATE_FOLDER entry in onCreateResource, this adds the lock_location extra.
   */
  fun onCreateFolder() {
    startActivity(CreateGroupFolderActivity.createIntent(requireContext(), folder).apply {
      putExtra("lock_location", true)
    })
  }

  fun onCreateResource() {
    // Photo and file entries go through filePicker, whose callback then opens
    // CreateGroupFileActivity. Link and folder entries start their activities directly.
    CreateGroupResourceMenuDialog.show(requireContext()) { menuId ->
      when (menuId) {
        CreateGroupResourceMenuDialog.MenuId.TAKE_PHOTO -> filePicker.takePhoto()

        CreateGroupResourceMenuDialog.MenuId.CHOOSE_PHOTO -> filePicker.pickPhoto()

        CreateGroupResourceMenuDialog.MenuId.CHOOSE_FILE -> filePicker.pickFile()

        CreateGroupResourceMenuDialog.MenuId.ADD_LINK ->
            startActivity(CreateGroupLinkActivity.createIntent(requireContext(), folder))

        CreateGroupResourceMenuDialog.MenuId.CREATE_FOLDER ->
            startActivity(CreateGroupFolderActivity.createIntent(requireContext(), folder))
      }
    }
  }

  /**
   * Branch order matters. In FOLDER_PICKER mode with private resources disabled, an admin-only
   * folder is disabled by the second branch. A non-private folder is disabled if it is among the
   * ones being moved. Any non-folder is disabled. Every other non-VIEWER mode, such as
   * FILE_PICKER, disables only links.
   */
  override fun isResourceDisabled(resource: GroupResource): Boolean {
    return when {
      mode == GroupFolderActivity.Mode.VIEWER -> false
      arePrivateResourcesDisabled && resource is GroupFolder &&
          resource.visibility != GroupFolder.Visibility.ALL -> true
      mode == GroupFolderActivity.Mode.FOLDER_PICKER -> {
        resource.type != GroupResourceType.FOLDER ||
            movingResourceIds?.contains(resource.id) == true
      }
      else -> resource.type == GroupResourceType.LINK
    }
  }

  override fun isResourceMenuVisible(resource: GroupResource): Boolean {
    return mode == GroupFolderActivity.Mode.VIEWER && super.isResourceMenuVisible(resource)
  }

  override fun onFileClick(file: GroupFile) {
    val activity = activity
    // In FILE_PICKER mode a tapped file is handed back to the host instead of opening normally.
    if (mode == GroupFolderActivity.Mode.FILE_PICKER && activity is GroupFolderActivity) {
      activity.finishWithPickedFile(file)
    } else {
      super.onFileClick(file)
    }
  }

  override fun onFolderChanged(folder: GroupFolder) {
    super.onFolderChanged(folder)

    updateTitle()
  }

  /**
   * The parameter shadows the property, so this.folder is the page's own folder. Each step is
   * null-safe, so nothing happens while the fragment is detached. The child replaces
   * R.id.container, is tagged with its folder id, and is added to the back stack so that Back
   * returns here.
   */
  override fun onFolderClick(folder: GroupFolder) {
    activity
        ?.supportFragmentManager
        ?.beginTransaction()
        ?.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right)
        ?.replace(
            R.id.container,
            newInstance(groupId, folder, currentLocation, this.folder.visibility),
            folder.id)
        ?.addToBackStack(null)
        ?.commit()
  }

  override fun onGroupChanged(group: Group?) {
    super.onGroupChanged(group)

    // Admin status may have changed, and prepare hides or shows items based on it.
    invalidateOptionsMenu()
  }

  @Deprecated("Deprecated in Java")
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)

    // Every non-VIEWER mode offers only a cancel action.
    if (mode != GroupFolderActivity.Mode.VIEWER) {
      inflater.inflate(R.menu.menu_cancel, menu)
    } else {
      inflater.inflate(R.menu.menu_group_folder, menu)

      // Recolours the whole delete title with text_destructive.
      menu.findItem(R.id.file_delete)?.run {
        val title = SpannableString(title)
        title.setSpan(
            ForegroundColorSpan(
                ResourceUtils.getColor(context, R.color.text_destructive)),
            0,
            title.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        setTitle(title)
      }
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)

    // For example, a non-admin in a system folder sees only search and no overflow. A non-admin in
    // an ordinary folder gets an overflow holding only info. Items missing from menu_cancel are
    // skipped by the null-safe lookups.
    val isSelectionMode = this.isSelectionMode
    val isSystemFolder = folder.isSystemFolder

    menu.findItem(R.id.search)?.isVisible = !isSelectionMode
    menu.findItem(R.id.action_more)?.isVisible = !isSelectionMode && (isAdmin || !isSystemFolder)
    menu.findItem(R.id.file_select)?.isVisible = isAdmin
    menu.findItem(R.id.file_info)?.isVisible = !isSystemFolder
    menu.findItem(R.id.file_move)?.isVisible = !isSystemFolder && isAdmin
    menu.findItem(R.id.file_rename)?.isVisible = !isSystemFolder && isAdmin
    menu.findItem(R.id.file_edit_visibility)?.isVisible = isAdmin
    menu.findItem(R.id.file_delete)?.isVisible = !isSystemFolder && isAdmin
  }

  @Deprecated("Deprecated in Java")
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Reports the item as handled for every id, including ones delegated to super.
    when (item.itemId) {
      R.id.action_cancel -> finishActivity()

      R.id.search -> onMenuSearchClick()

      R.id.file_select -> onMenuSelectClick()

      R.id.file_info -> onMenuInfoClick()

      R.id.file_move -> onMenuMoveClick()

      R.id.file_rename -> onMenuRenameClick()

      R.id.file_edit_visibility -> onMenuEditVisibilityClick()

      R.id.file_delete -> onMenuDeleteClick()

      else -> super.onOptionsItemSelected(item)
    }

    return true
  }

  override fun onResourceMoved(
      resource: GroupResource, parentFolder: GroupFolder, parentLocation: String?) {
    // Reacts only when the moved resource is this page's folder.
    if (resource.id == folderId) {
      parentVisibility = parentFolder.visibility
      this.parentLocation = GroupResourceName.getLocation(parentFolder, parentLocation)
      // Keeps the arguments in step with the field, since onCreate reloads parentLocation from
      // them.
      arguments?.putString(EXTRA_PARENT_LOCATION, this.parentLocation)

      // A folder moved under an admin-only parent while broader itself is narrowed locally to
      // GROUP_ADMINS.
      if (parentFolder.visibility == GroupFolder.Visibility.GROUP_ADMINS &&
          folder.visibility != GroupFolder.Visibility.GROUP_ADMINS) {
        folder.visibility = parentFolder.visibility

        updateTitle()
      }

      invalidateOptionsMenu()
    }
  }

  override fun onResourceVisibilityChanged(
      resource: GroupResource, visibility: GroupFolder.Visibility) {
    // Changes to other resources leave the page title untouched.
    if (resource.id == folderId) {
      folder.visibility = visibility

      updateTitle()
    }
  }

  /**
   * When the host implements SelectionModeController, swipe refresh is turned off during
   * selection. The controller's exit callback clears isSelectionMode. The menu is invalidated in
   * every case so search and overflow follow the new state.
   */
  public override fun onSelectionModeChanged(isSelectionMode: Boolean) {
    super.onSelectionModeChanged(isSelectionMode)

    (activity as? SelectionModeController)?.let { controller ->
      setSwipeRefreshEnabled(!isSelectionMode)

      if (isSelectionMode) {
        controller.enterSelectionMode { this@GroupFolderPageFragment.isSelectionMode = false }
      } else {
        controller.exitSelectionMode()
      }
    }

    invalidateOptionsMenu()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Hides the divider when the layout has one.
    view.findViewById<View>(R.id.top_divider)?.visibility = View.GONE

    updateTitle()
  }

  private fun onMenuInfoClick() {
    startActivity(
        GroupResourceInfoActivity.createIntent(requireContext(), folder, parentLocation))
  }

  private fun onMenuMoveClick() {
    onMoveResource(folder)
  }

  private fun onMenuRenameClick() {
    onRenameResource(folder)
  }

  private fun onMenuEditVisibilityClick() {
    onChangeResourceVisibility(folder)
  }

  private fun onMenuDeleteClick() {
    onDeleteResource(folder)
  }

  private fun onMenuSelectClick() {
    isSelectionMode = true
  }

  private fun onMenuSearchClick() {
    startActivity(SearchGroupResourcesActivity.createIntent(requireContext(), folder))
  }

  /**
   * Called after view creation and whenever the folder or its visibility changes, so the title and
   * icon stay current.
   */
  private fun updateTitle() {
    val title = GroupResourceName.getWithIcon(
        folder, ContextCompat.getColor(requireContext(), R.color.text_primary))
    setTitle(title)
  }

  companion object {
    private const val EXTRA_GROUP_GID = "extra_group_id"
    private const val EXTRA_FOLDER = "extra_folder"
    private const val EXTRA_PARENT_LOCATION = "extra_parent_location"
    private const val EXTRA_PARENT_VISIBILITY = "extra_parent_visibility"

    /**
     * A null parentLocation or parentVisibility is left out of the bundle, so the getters later
     * yield an empty string and null.
     */
    @JvmStatic
    fun newInstance(
        groupId: String,
        folder: GroupFolder,
        parentLocation: String?,
        parentVisibility: GroupFolder.Visibility?): GroupFolderPageFragment {
      return GroupFolderPageFragment().apply {
        arguments = bundleOf(EXTRA_GROUP_GID to groupId, EXTRA_FOLDER to folder).apply {
          if (parentLocation != null) {
            putString(EXTRA_PARENT_LOCATION, parentLocation)
          }
          if (parentVisibility != null) {
            putEnum(EXTRA_PARENT_VISIBILITY, parentVisibility)
          }
        }
      }
    }
  }
}
