/*
 * Lets the user rename a picked file and hands it back to the caller as an attachment.
 * createIntent packs the FileSummary, and onCreate reads it back, finishing at once if it is
 * absent, then fills the name field without its extension. The extended FAB checks that the name
 * is not empty and passes through UploadLargeFile.confirmIfNotOnWifi. Only its callback calls
 * save, which builds the Attachment, sets RESULT_OK and finishes. The caller reads the attachment
 * with getResult.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.model.GroupResourceType
import com.bellenor.model.pojo.FileSummary
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.attachment.AttachmentType
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityBellenorAttachmentEditBinding
import com.bellenor.view.alert.UploadLargeFile
import com.bellenor.view.helper.UiHelper

class BellenorAttachmentEditActivity : AbstractComposeActivity() {

    companion object {

        const val EXTRA_FILE = "file"
        const val EXTRA_RESULT_ATTACHMENT = "result_attachment"

        @JvmStatic
        fun createIntent(context: Context, fileSummary: FileSummary): Intent =
            Intent(context, BellenorAttachmentEditActivity::class.java).putExtra(EXTRA_FILE, fileSummary)

        @JvmStatic
        fun getResult(data: Intent): Attachment? = data.getParcelableExtra(EXTRA_RESULT_ATTACHMENT)
    }

    private lateinit var binding: ActivityBellenorAttachmentEditBinding
    private lateinit var file: FileSummary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBellenorAttachmentEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        // A missing extra ends the activity before any view is filled, and the file field is left
        // unset.
        val file = intent.getParcelableExtra<FileSummary>(EXTRA_FILE) ?: return finish()
        this.file = file

        setHasExtendedFab()
        setHasChanges(true)

        // Everything from the last dot on is dropped, so "report.final.pdf" shows as "report.final". A
        // name whose only dot is its first character shows as empty.
        binding.fileName.setText(file.filename?.let { name ->
            if (name.contains(".")) name.substring(0, name.lastIndexOf(".")) else name
        })
        binding.fileIcon.setImageResource(GroupResourceType.fromMimeType(file.mimeType).iconResId)
        binding.fileName.requestFocus()
    }

    override fun onExtendedFabClick() {
        super.onExtendedFabClick()
        // Null text is treated as an empty name, so it fails the same required-field check.
        val newName = binding.fileName.text?.toString() ?: ""
        if (newName.isEmpty()) {
            UiHelper.setTextInputLayoutError(binding.fileName, getString(R.string.error_field_required))
            binding.fileName.requestFocus()
        } else {
            // Saving happens only inside this callback, so how the confirmation resolves decides
            // whether any result is set.
            UploadLargeFile.confirmIfNotOnWifi(this, file.fileSize) { save(newName) }
        }
    }

    private fun save(newName: String) {
        // A MIME type with no AttachmentType returns here with no result set, and the screen stays
        // open.
        val type = AttachmentType.fromMimeType(file.mimeType) ?: return
        val attachment = Attachment(mediaUrl = file.uri.toString(), mimeType = file.mimeType, title = newName, type = type)
        // Copying the launching intent carries its extras, including the original file, into the
        // result alongside the attachment.
        val resultIntent = Intent(intent)
        // The cast picks the Parcelable overload of putExtra, which getResult reads back with
        // getParcelableExtra.
        resultIntent.putExtra(EXTRA_RESULT_ATTACHMENT, attachment as android.os.Parcelable)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
