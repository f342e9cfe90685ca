package com.bellenor.controller.business.commands.post

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.events.posts.PostChangedEvent
import com.bellenor.model.dao.DaoManager

class RemovePostPaymentRecipientCommand(controller: SessionController,
                                        private val mPostGid: String,
                                        private val mMemberGid: String) :
        CoroutineCommand<Unit>(controller) {

    private fun buildRequest(): HttpRequest {
        val relativeUrl = String.format("core/v1/posts/%s/payment/respondents/%s", mPostGid,
                mMemberGid)
        return httpDelete("RemovePaymentRecipient", relativeUrl).build()
    }

    /**
     * Local rows are removed only after send returns.
     */
    override suspend fun execute() {
        val request = buildRequest()
        send(request)

        // Behalf-of rows are removed and the change event sent only when a respondent row was
        // actually deleted.
        if (DaoManager.paymentRespondentDao.delete(mPostGid, mMemberGid) > 0) {
            DaoManager.paymentBehalfOfDao.delete(mPostGid, mMemberGid)
            dispatchEvent(PostChangedEvent(mPostGid))
        }
    }
}
