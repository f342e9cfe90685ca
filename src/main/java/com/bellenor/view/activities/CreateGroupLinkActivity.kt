/*
 * Collects a name and an address for a link and creates that link inside a group folder. onCreate
 * reads the starting folder from the intent and shows it in the location row that the base class
 * manages. Edits to either field mark the form as changed, and the screen watches the group so it
 * closes when the group is gone or file management is no longer allowed. The extended button
 * checks both fields and then creates the link in the base class's current folder. That folder can
 * differ from the starting one if the user picked another through pickTargetLocation.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.bellenor.controller.api.filesApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.pojo.GroupFile
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.bellenor.R
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.PreferenceView

class CreateGroupLinkActivity : CreateGroupResourceActivity() {
  override val nameEditor: EditText by lazy { findViewById<EditText>(R.id.link_name)!! }
  override val locationView: PreferenceView by lazy { findViewById<PreferenceView>(R.id.link_location)!! }
  private val addressEditor: EditText by lazy { findViewById<EditText>(R.id.link_address)!! }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_create_group_link)
    initializeBaseViews(true)
    // Without a folder extra there is nowhere to create the link, and the base class's lateinit
    // folder would never be set, so the screen closes before anything reads it.
    val folder = intent.getParcelableExtra<GroupFolder>(EXTRA_FOLDER)
    if (folder == null) {
      finish()
      return
    }
    // Sets the base class's folder, which the location picker and the create call both rely on.
    onTargetLocationChanged(folder)
    setHasExtendedFab()
    // One watcher serves both editors, so any edit to the name or the address marks the form as
    // dirty.
    val changeListener: TextWatcher = object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        setHasChanges(true)
      }
    }
    addressEditor.addTextChangedListener(changeListener)
    addressEditor.requestFocus()
    nameEditor.addTextChangedListener(changeListener)
    // The current trimmed name is passed to the picker as its subtitle, and is omitted only if
    // null.
    locationView.setOnClickListener { pickTargetLocation(inputName) }
    observeOnGroup(folder.groupId)
  }

  public override fun onExtendedFabClick() {
    super.onExtendedFabClick()
    // Errors from an earlier attempt are cleared first. The name is checked before the address, so
    // when both are empty only the name shows an error.
    UiHelper.setTextInputLayoutError(nameEditor, null)
    UiHelper.setTextInputLayoutError(addressEditor, null)
    val name = inputName
    if (name.isEmpty()) {
      UiHelper.setTextInputLayoutError(nameEditor, getString(R.string.error_field_required))
      nameEditor.requestFocus()
      return
    }
    val address = addressEditor.text.trim().toString()
    if (address.isEmpty()) {
      UiHelper.setTextInputLayoutError(addressEditor, getString(R.string.error_field_required))
      addressEditor.requestFocus()
      return
    }
    isInModalProgress = true
    // Uses the folder held now, not the intent's folder, so a location picked later takes effect.
    // Errors are shown through Errors.showGroupResourceError.
    filesApi.createGroupLink(folder.groupId, folder.id, name, address, object : ModalProgressCallback<GroupFile>() {
      override fun toastError(error: BellenorError) {
        Errors.showGroupResourceError(this@CreateGroupLinkActivity, error)
      }
    })
  }

  companion object {
    /**
     * The same key is written by createIntent and read back in onCreate.
     */
    const val EXTRA_FOLDER = "folder"

    fun createIntent(context: Context, folder: GroupFolder): Intent =
      Intent(context, CreateGroupLinkActivity::class.java).apply {
        putExtra(EXTRA_FOLDER, folder)
      }
  }
}
