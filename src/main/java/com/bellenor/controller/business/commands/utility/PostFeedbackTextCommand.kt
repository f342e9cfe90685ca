/*
 * Sends the user's feedback to core/v1/feedback as a JSON object with a single "text" field, and
 * returns nothing.
 */
package com.bellenor.controller.business.commands.utility

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.utils.JsonUtils

class PostFeedbackTextCommand(
    controller: SessionController,
    private val mText: String
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val request = httpPost("PostFeedbackText", "core/v1/feedback")
            .body(JsonUtils.toJsonObject("text", mText))
        send(request)
    }

}
