/*
 * Creates a task template for a group on the server and returns the template parsed from the
 * reply. execute builds a POST whose body is the Gson tree of the given template, sends it, then
 * handleResponse parses the response and announces the creation with an event that carries only
 * the group id.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.groups.GroupTaskTemplateCreated
import com.bellenor.model.pojo.GroupTaskTemplate
import com.bellenor.utils.JsonUtils

class CreateGroupTaskTemplateCommand(
    controller: SessionController,
    private val groupGid: String,
    private val template: GroupTaskTemplate,
) : CoroutineCommand<GroupTaskTemplate>(controller) {

    private fun buildHttpRequest() = httpPost(
        "CreateGroupTaskTemplate",
        "/core/v1/tasks/templates/$groupGid",
    ).body(JsonUtils.gson().toJsonTree(template)).build()

    private fun handleResponse(response: HttpResponse): GroupTaskTemplate {
        // The returned object is built from the server's JSON, not from the template passed in, so
        // callers get what the server sent back.
        val createdTemplate = JsonUtils.gson().fromJson(response.json(), GroupTaskTemplate::class.java)
        dispatchEvent(GroupTaskTemplateCreated(groupGid))
        return createdTemplate
    }

    override suspend fun execute(): GroupTaskTemplate {
        val request = buildHttpRequest()
        val response = send(request)
        return handleResponse(response)
    }
}
