/*
 * Decides what happens when the user taps a post whose video is still uploading or processing, and
 * shows the matching dialog. execute reads the post's state through the VideoBundleStateQuerier
 * and picks one of four dialogs. Each dialog's callback leads to the delete, duplicate or retry
 * handler. Delete runs inside the fragment's withSimpleProgress wrapper, while duplicate and retry
 * run in coroutines on the fragment's view lifecycle scope; delete and retry report errors with
 * ToastHelper.
 */
package com.bellenor.view.actions

import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.model.post.EditablePlainPost
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.post.clone
import com.bellenor.sdk.domain.model.video.VideoBundle
import com.bellenor.sdk.domain.model.video.VideoBundleState
import com.bellenor.sdk.domain.query.VideoBundleStateQuerier
import com.bellenor.sdk.domain.query.getPostState
import com.bellenor.sdk.domain.usecase.post.DeletePostUseCase
import com.bellenor.sdk.domain.usecase.post.QueryPostUseCase
import com.bellenor.sdk.domain.usecase.video.RetryVideoBundleUseCase
import com.bellenor.bellenor.R
import com.bellenor.view.activities.PlainPostEditActivity
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.fragments.BaseFragment
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.launch

class ClickOnUploadingPostAction(
    val fragment: BaseFragment,
    val post: PlainPostOverview,
    val videoStateQuerier: VideoBundleStateQuerier,
) {

    /**
     * A post that has no state in the local upload queue is treated as uploading on another device.
     */
    private fun isPostUploadOnOtherDevice(postId: String) =
        videoStateQuerier.getPostState(postId) == null

    /**
     * Deletes the post while the fragment's simple progress wrapper runs, then shows a checkmark
     * toast on success or the error toast on failure. Every dialog in this class can lead here.
     */
    private fun onDeleteUploading(postId: String) {
        fragment.withSimpleProgress {
            DeletePostUseCase(postId)()
        }.onSuccess {
            ToastHelper.toastCheckmark()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    private fun onDuplicateUploading(postId: String) {
        // Launched on the fragment's view lifecycle scope, so the query and navigation are
        // cancelled if the view is destroyed first.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // If the queried post is not a PlainPost, the coroutine ends silently with no toast or
            // navigation.
            val plainPost = QueryPostUseCase(postId).invoke().let {
                it as? PlainPost?
            } ?: return@launch

            // The fetched content is copied into a fresh EditablePlainPost and opened with
            // createIntentToCreate, so the editor makes a new post instead of editing the failed
            // one.
            val postToDuplicate = EditablePlainPost().clone(plainPost)
            val duplicatePostIntent = PlainPostEditActivity.createIntentToCreate(
                context = fragment.requireContext(),
                post = postToDuplicate
            )
            fragment.startActivity(duplicatePostIntent)
        }
    }

    private fun onRetryUploading(postId: String, groupId: String) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The bundle id is derived from the post id, and any exception is shown to the
                // user as an error toast.
                RetryVideoBundleUseCase(
                    bundleId = VideoBundle.bundleIdForPost(postId),
                    groupId = groupId
                )()
            } catch (e: Exception) {
                // Retry failures are shown as an error toast
                ToastHelper.toastError(e)
            }
        }
    }

    private fun showDeleteDialog(postId: String) {
        // A single-item list with no title; tapping its only entry deletes right away, with no
        // further confirmation.
        val options = arrayOf<CharSequence>(
            fragment.getString(R.string.general_action_delete)
        )
        val context = fragment.requireContext()

        MaterialAlertDialogBuilder(context)
            .setItems(options) { _, _ ->
                onDeleteUploading(postId)
            }
            .show()
    }

    private fun showProcessingFailedDialog(postId: String) {
        val context = fragment.requireContext()

        OptionDialog.Builder(context)
            .title(R.string.post_video_processing_failed_title)
            .message(R.string.post_video_processing_failed_description)
            .primaryOption(R.string.post_duplicate)
            .riskyOption(R.string.post_delete_post)
            .secondaryOption(R.string.general_close)
            .callback { dialog, which ->
                when (which) {
                    // Indices follow the order the options were added: 0 is the primary Duplicate
                    // and 1 is the risky Delete. Any other index, such as Close, does nothing.
                    0 -> onDuplicateUploading(postId)
                    1 -> onDeleteUploading(postId)
                }
            }
            .show()
    }

    private fun showUploadFailedDialog(postId: String, groupId: String?) {
        // Nothing is shown when the group id is null or empty, because the resume path passes it
        // to RetryVideoBundleUseCase.
        groupId?.takeIf { it.isNotEmpty() } ?: return
        // Computed once before the dialog is built, so the options shown and the callback's index
        // mapping are based on the same answer.
        val isUploadingOnOtherDevice = isPostUploadOnOtherDevice(postId)
        val context = fragment.requireContext()

        OptionDialog.Builder(context)
            .title(R.string.post_video_uploading_failed_title)
            .message(R.string.post_video_uploading_failed_description)
            .apply {
                // Resume is offered only when the local upload queue knows this post.
                if (!isUploadingOnOtherDevice) {
                    primaryOption(R.string.video_resume_uploading)
                }
            }
            .riskyOption(R.string.post_delete_post)
            .secondaryOption(R.string.general_close)
            .callback { dialog, option ->
                if (isUploadingOnOtherDevice) {
                    if (option == 0) {
                        onDeleteUploading(postId)
                    }
                } else {
                    if (option == 0) {
                        onRetryUploading(postId, groupId)
                    }
                    if (option == 1) {
                        onDeleteUploading(postId)
                    }
                }
            }
            .show()
    }

    private fun showUploadingOnOtherDeviceDialog(postId: String) {
        val context = fragment.requireContext()

        OptionDialog.Builder(context)
            .title(R.string.post_video_uploading_on_other_device_title)
            .message(R.string.post_video_uploading_on_other_device_description)
            .riskyOption(R.string.post_delete_post)
            .secondaryOption(R.string.general_close)
            .callback { dialog, option ->
                if (option == 0) {
                    onDeleteUploading(postId)
                }
            }
            .show()
    }

    /**
     * The order of checks matters: a PENDING post with no local queue state gets the other-device
     * dialog before FAILED or ERROR is looked at. Every other state, including a null processing
     * state, falls back to the plain delete menu.
     */
    fun execute() {
        val postId = post.id
        val groupId = post.groupId

        val processingState = videoStateQuerier.getPostState(postId, post.state)

        when {
            post.state == PostState.PENDING && isPostUploadOnOtherDevice(postId) ->
                showUploadingOnOtherDeviceDialog(postId)

            processingState == VideoBundleState.FAILED -> showUploadFailedDialog(postId, groupId)

            processingState == VideoBundleState.ERROR -> showProcessingFailedDialog(postId)

            else -> showDeleteDialog(postId)
        }
    }
}
