/*
 * Reports a usage event by posting a JSON object to core/v1/usage. The type is always sent, while
 * the action and group id are optional.
 */
package com.bellenor.controller.business.commands.utility

import android.text.TextUtils
import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest

/**
 * JvmOverloads gives Java callers constructors that leave out the trailing action and group id.
 */
class PostUsageCommand @JvmOverloads constructor(
    controller: SessionController,
    private val mType: String,
    private val mAction: String? = null,
    private val mGroupGid: String? = null,
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val request = buildRequest()
        send(request)
    }

    private fun buildRequest(): HttpRequest {
        val `object` = JsonObject()
        `object`.addProperty("type", mType)
        // Null or empty values are left out of the body rather than sent as empty strings. For
        // example, type "open" alone yields {"type":"open"}.
        if (!TextUtils.isEmpty(mAction)) {
            `object`.addProperty("action", mAction)
        }
        if (!TextUtils.isEmpty(mGroupGid)) {
            `object`.addProperty("groupId", mGroupGid)
        }
        return httpPost("PostUsage", "core/v1/usage")
            .body(`object`)
            .build()
    }

}
