/*
 * Handles a tap on a chat post: inside the activity's progress wrapper it looks up the post's type
 * and refreshes the post when none is known. On success it opens the post page, and on failure it
 * reports the error. The companion holds the error handling and the page launch, and openPostPage
 * can also be called on its own.
 */
package com.bellenor.view.activities

import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.model.chat.ChatPost
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.domain.usecase.post.QueryPostTypeUseCase
import com.bellenor.sdk.domain.usecase.post.RefreshPostUseCase
import com.bellenor.bellenor.R
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper

internal class PostClickHandler(
    private val activity: ChatMessagingActivity,
    private val post: ChatPost,
    private val context: ChatMessagingActivity,
) {
    internal suspend fun handle() {
        activity
            .withSimpleProgress {
                val postType = QueryPostTypeUseCase(post.id).invoke()
                // Only a null type triggers the refresh, and an error thrown by either use case
                // skips the page and goes to handlePostError.
                if (postType == null) {
                    // no post type known yet, so refresh the post
                    RefreshPostUseCase(post.id).invoke()
                }
            }.onSuccess { openPostPage(context, post) }
            .onFailure { e -> handlePostError(context, activity, e) }
    }

    companion object {
        private fun handlePostError(
            activity: ChatMessagingActivity,
            context: ChatMessagingActivity,
            e: Throwable,
        ) {
            val error = BellenorError.from(e)
            // forbidden or not found
            if (error.code == 403 || error.code == 404) {
                // A 403 or 404 shows an untitled dialog with the invalid-payment-request message,
                // and every other code becomes an error toast.
                DialogUtils.displayError(
                    activity,
                    null,
                    context.getString(R.string.prompt_invalid_payment_request),
                    null,
                )
            } else {
                ToastHelper.toastError(error)
            }
        }

        internal fun openPostPage(
            activity: ChatMessagingActivity,
            post: ChatPost,
        ) {
            activity.startActivity(
                PostPageActivity.createIntent(
                    activity,
                    post.id,
                    entryPoint = PaymentEntryPoint.OTHER,
                ),
            )
        }
    }
}
