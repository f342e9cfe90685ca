/*
 * Looks up an open group from a signup code. The code is sent in a GET to
 * core/v1/groupSignupCode/<code>, and the JSON reply is turned into an OpenGroup by
 * JsonOpenGroup.fromJson.
 */
package com.bellenor.controller.business.commands.group

class RetrieveGroupFromSignupCodeCommand(
    controller: com.bellenor.controller.business.SessionController,
    private val signupCode: String
) : com.bellenor.controller.business.CoroutineCommand<com.bellenor.model.pojo.OpenGroup>(controller) {

    private fun buildHttpRequest(): com.bellenor.controller.engine.HttpRequest {
        val builder = httpGet(
            "GetGroupFromSignupCode",
            "core/v1/groupSignupCode/" + signupCode
        )
        return builder.build()
    }

    @Throws(Throwable::class)
    private fun handleResponse(response: com.bellenor.controller.engine.HttpResponse): com.bellenor.model.pojo.OpenGroup {
        // Nothing is caught here, so whatever fromJson throws reaches the caller of execute.
        return com.bellenor.controller.business.json.JsonOpenGroup.fromJson(response.json())
    }

    @Throws(Throwable::class)
    override suspend fun execute(): com.bellenor.model.pojo.OpenGroup {
        val request = buildHttpRequest()
        val response = send(request)
        return handleResponse(response)
    }
}
