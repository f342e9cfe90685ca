/*
 * Removes a member as a payment respondent of a post, first on the server and then in the local
 * PostDao. The DELETE request is sent before any local change. The respondent and on-behalf-of
 * rows are deleted only after send returns. A PostChangedEvent is dispatched only if at least one
 * respondent row was removed.
 */
package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.events.posts.PostChangedEvent
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.PostDao

class RemovePostPaymentRecipientCommand(controller: SessionController,
                                        private val mPostGid: String,
                                        private val mMemberGid: String) :
        CoroutineCommand<Unit>(controller) {

    private val postDao: PostDao by SpondroidSdk.diContainer.inject()

    private fun buildRequest(): HttpRequest {
        val relativeUrl = String.format("core/v1/posts/%s/payment/respondents/%s", mPostGid,
                mMemberGid)
        return httpDelete("RemovePaymentRecipient", relativeUrl).build()
    }

    override suspend fun execute() {
        val request = buildRequest()
        send(request)

        // A count of zero means nothing local changed, so the on-behalf-of delete and the event
        // are both skipped.
        if (postDao.deletePaymentRespondent(mPostGid, mMemberGid) > 0) {
            postDao.deletePaymentOnBehalfOf(mPostGid, mMemberGid)
            dispatchEvent(PostChangedEvent(mPostGid))
        }
    }
}
