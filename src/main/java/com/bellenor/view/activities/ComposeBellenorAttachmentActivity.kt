/*
 * Lets the user name a chosen file and returns it to the caller as an Attachment. The caller
 * builds the launch intent with createIntent, onCreate reads the FileSummary back and pre-fills
 * the name without its extension, and the extended FAB checks the name, confirms a large upload
 * when not on Wi-Fi and then sets the result, which the caller reads with getResult.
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
import com.bellenor.bellenor.databinding.ActivityComposeBellenorAttachmentBinding
import com.bellenor.view.alert.UploadLargeFile
import com.bellenor.view.helper.UiHelper

class ComposeBellenorAttachmentActivity : AbstractComposeActivity() {
    companion object {
        const val EXTRA_FILE = "file"
        const val EXTRA_RESULT_ATTACHMENT = "result_attachment"

        @JvmStatic
        fun createIntent(context: Context, fileSummary: FileSummary): Intent =
            Intent(context, ComposeBellenorAttachmentActivity::class.java).apply {
                putExtra(EXTRA_FILE, fileSummary)
            }

        @JvmStatic
        fun getResult(data: Intent): Attachment? =
            data.getParcelableExtra(EXTRA_RESULT_ATTACHMENT)
    }

    private lateinit var binding: ActivityComposeBellenorAttachmentBinding
    private lateinit var file: FileSummary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComposeBellenorAttachmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        // A missing file extra closes the screen at once and returns, so the lateinit file is only
        // read after it has been set.
        val file = intent.getParcelableExtra<FileSummary>(EXTRA_FILE)
        if (file == null) {
            finish()
            return
        }
        this.file = file
        setHasExtendedFab()
        setHasChanges(true)
        // Only the text after the last dot is dropped: "report.v2.pdf" shows as "report.v2", a
        // name without a dot stays as it is, and a null filename leaves the field empty.
        binding.fileName.setText(file.filename?.let {
            if (it.contains(".")) {
                it.substring(0, it.lastIndexOf("."))
            } else {
                it
            }
        })
        binding.fileIcon.setImageResource(GroupResourceType.fromMimeType(file.mimeType).iconResId)
        binding.fileName.requestFocus()
    }

    override fun onExtendedFabClick() {
        super.onExtendedFabClick()
        // A null or empty name is treated as missing, marks the field as required and stops here.
        val name = binding.fileName.text?.toString().orEmpty()
        if (name.isEmpty()) {
            UiHelper.setTextInputLayoutError(binding.fileName, getString(R.string.error_field_required))
            binding.fileName.requestFocus()
            return
        }
        // The save runs inside the callback, so it happens only once the size check or the user's
        // confirmation lets it through.
        UploadLargeFile.confirmIfNotOnWifi(this, file.fileSize) {
            save(name)
        }
    }

    private fun save(filename: String) {
        val attachmentType = AttachmentType.fromMimeType(file.mimeType) ?: return
        val attachment = Attachment(
            title = filename,
            type = attachmentType,
            mediaUrl = file.uri.toString(),
            mimeType = file.mimeType,
        )
        // The result is a copy of the launch intent, so it still carries the original file extra;
        // the cast picks the Parcelable overload of putExtra.
        val result = Intent(intent).apply {
            putExtra(EXTRA_RESULT_ATTACHMENT, attachment as android.os.Parcelable)
        }
        setResult(RESULT_OK, result)
        finish()
    }
}
