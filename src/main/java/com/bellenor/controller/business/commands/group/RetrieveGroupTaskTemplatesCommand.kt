/*
 * Fetches a group's task templates with one GET. The request always asks for up to 500 templates
 * from offset 0, and can be narrowed by type. The JSON array in the reply is decoded into an
 * ArrayList of GroupTaskTemplate.
 */
package com.bellenor.controller.business.commands.group

import com.google.gson.reflect.TypeToken
import com.bellenor.model.pojo.GroupTaskTemplate
import com.bellenor.utils.JsonUtils

class RetrieveGroupTaskTemplatesCommand(
    controller: com.bellenor.controller.business.SessionController,
    private val groupGid: String,
    private val type: com.bellenor.db.schema.type.BellenorTaskType?
) : com.bellenor.controller.business.CoroutineCommand<ArrayList<GroupTaskTemplate>>(controller) {

    private fun buildHttpRequest(): com.bellenor.controller.engine.HttpRequest {
        val builder = httpGet("GetGroupTaskTemplates", "/core/v1/tasks/templates/" + groupGid)
        // Only this single page is requested; no later offsets are fetched.
        builder.param("max", "500")
        builder.param("offset", "0")
        // When type is null the parameter is left out entirely, so no type filter is sent.
        if (null != this.type) {
            builder.param("type", this.type.toProtocolString())
        }
        return builder.build()
    }

    @Throws(Throwable::class)
    private fun handleResponse(response: com.bellenor.controller.engine.HttpResponse): ArrayList<GroupTaskTemplate> {
        // The anonymous TypeToken keeps the generic element type, so Gson builds GroupTaskTemplate
        // objects rather than generic maps.
        val collectionType = object : TypeToken<ArrayList<GroupTaskTemplate>>() {}.type
        return JsonUtils.gson().fromJson(response.json(), collectionType)
    }

    @Throws(Throwable::class)
    override suspend fun execute(): ArrayList<GroupTaskTemplate> {
        val request = buildHttpRequest()
        val response = send(request)
        return handleResponse(response)
    }
}
