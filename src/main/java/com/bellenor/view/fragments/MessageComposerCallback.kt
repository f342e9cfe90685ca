/*
 * Connects the composer bar to its PostPageFragment: an info dialog for the notify-everyone
 * option, camera and album picking through the fragment's media launcher, and comment sending;
 * file picking and file renaming do nothing.
 */
package com.bellenor.view.fragments

import android.content.DialogInterface
import android.content.Intent

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.model.pojo.FileSummary
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.MessageComposerBar

class MessageComposerCallback(
    private val fragment: PostPageFragment,
) : MessageComposerBar.Callback {
    override fun onNotifyEveryoneQuestionIconClick() {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.general_notify_everyone)
            .setMessage(R.string.post_comment_setting_notify_all_attendees_note)
            .setPositiveButton(R.string.general_ok, DialogInterface.OnClickListener { di, _ -> di.dismiss() })
            .create()
            .show()
    }

    override fun startActivityForTakingPhoto() {
        fragment.selectMediaLauncher.takePhoto()
    }

    override fun startActivityForPickingPhoto(
        maxPhotoCount: Int,
        selectedImages: List<MediaInfo>,
    ) {
        // The count limit and current selection are not passed on to the album picker.
        fragment.selectMediaLauncher.selectFromAlbum()
    }

    override fun startActivityForPickingFile(intent: Intent?) {
        // Not supported.
    }

    override fun startActivityForEditingFileName(intent: Intent?) {
        // Not supported.
    }

    override fun sendMessage(
        originalText: CharSequence?,
        decodedPlainText: String?,
        mentions: List<Mention>?,
        images: List<MediaInfo>?,
        files: List<FileSummary>?,
    ) {
        val bar = fragment.commentBar
        val notifyEveryoneChecked = bar.isNotifyEveryoneChecked
        val post = fragment.post
        // Example: a post the user doesn't own, with the box unchecked, gives true; an owned post
        // or a checked box gives false, and a null post counts as not owned.
        val notifyAllAttendees = (post == null || !post.isOwned) && !notifyEveryoneChecked
        // Only the first image is sent, files and the original text are dropped, and null mentions
        // become an empty list.
        fragment.sendComment(decodedPlainText, mentions.orEmpty(), notifyAllAttendees, images?.firstOrNull())
    }
}
