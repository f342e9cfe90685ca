/*
 * Base for screens that create a resource inside a group folder; subclasses supply the name editor
 * and the location row. It holds the target folder and shows that folder's name, with a lock
 * indicator for admin-only folders. When the folder picker returns a result under
 * REQUEST_PICK_LOCATION, the held folder is replaced. observeOnGroup binds the screen to a
 * per-group view model and closes it when the group is null, hidden, or no longer allows file
 * management. Because folder is lateinit, onTargetLocationChanged must run before
 * pickTargetLocation or anything else reads folder.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.text.GroupResourceName
import com.bellenor.view.widgets.PreferenceView
import unnamed.ViewHelpers

abstract class CreateGroupResourceActivity : AbstractComposeActivity() {
  abstract val nameEditor: EditText
  /**
   * Trimmed text, or an empty string when the editor has no text; "  Docs " gives "Docs".
   */
  val inputName: String
    get() = nameEditor.text?.toString()?.trim()?.toString() ?: ""

  abstract val locationView: PreferenceView
  /**
   * Assigned only in onTargetLocationChanged.
   */
  lateinit var folder: GroupFolder

  fun observeOnGroup(groupId: String) {
    // The factory ignores the requested class and builds a GroupViewModel for this groupId.
    val vmProducer: (String) -> GroupViewModel = { key -> GroupViewModel(key) }
    val store = viewModelStore
    val canonicalName = GroupViewModel::class.java.canonicalName
    if (canonicalName == null) {
      throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      return
    }
    val factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T = vmProducer(groupId) as T
    }
    // The view model is keyed by its class name and the group id
    (ViewHelpers.getViewModelWithKey(canonicalName, ":", groupId, ViewModelProvider(store, factory), GroupViewModel::class.java) as GroupViewModel)
      .observeGroup(this) { group ->
        if (group == null || !group.isVisible) {
          // A null or invisible group closes the screen.
          finish()
        } else {
          // Otherwise subclasses react through onGroupChanged, where the base first checks
          // permissions.
          onGroupChanged(group)
        }
      }
  }

  open fun onGroupChanged(group: Group) {
    // Losing file-management rights closes the screen even while it is open.
    if (!group.canManageFiles) {
      finish()
      return
    }
    setSubtitle(group.name)
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only successful picks that carry data count; a cancelled pick keeps the current folder.
    if (requestCode == REQUEST_PICK_LOCATION && resultCode == RESULT_OK && data != null) {
      // Uses the same "folder" key; a result without it is ignored.
      val targetFolder = data.getParcelableExtra<GroupFolder>("folder") ?: return
      onTargetLocationChanged(targetFolder)
    }
  }

  open fun onTargetLocationChanged(targetFolder: GroupFolder) {
    folder = targetFolder
    locationView.setSummary(GroupResourceName.get(targetFolder))
    // Any visibility other than GROUP_ADMINS passes 0.
    locationView.setIndicator(if (targetFolder.visibility == GroupFolder.Visibility.GROUP_ADMINS) R.drawable.icon_folder_locked_small else 0)
  }

  fun pickTargetLocation(
    resourceName: String?,
    disablePrivateFolders: Boolean = false,
  ) {
    // The picker opens at the current folder, so folder must already be set.
    startActivityForResult(GroupFolderActivity.pickFolder(this, folder).apply {
      putExtra("disable_private_resources", disablePrivateFolders)
      putExtra("backward_navigation", true)
      resourceName?.let { putExtra("subtitle", it) }
    }, REQUEST_PICK_LOCATION)
  }

  companion object {
    /**
     * Matched in onActivityResult to recognize the picker's result.
     */
    private const val REQUEST_PICK_LOCATION = 10001
  }
}
