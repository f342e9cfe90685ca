/*
 * Saves an edited task template for a group by PUTting the whole template as JSON to the server.
 * It parses the server's reply into a new GroupTaskTemplate and announces the change with
 * GroupTaskTemplateChanged. It returns that parsed object rather than the one passed in.
 */
package com.bellenor.controller.business.commands.group

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.groups.GroupTaskTemplateChanged
import com.bellenor.model.pojo.GroupTaskTemplate
import com.bellenor.utils.JsonUtils

class UpdateGroupTaskTemplateCommand(controller: SessionController, groupGid: String, template: GroupTaskTemplate) : CoroutineCommand<GroupTaskTemplate>(controller) {

    private val groupGid: String
    private val template: GroupTaskTemplate

    init {
        this.groupGid = groupGid
        this.template = template
    }

    private fun buildHttpRequest(): HttpRequest {
        // Gson's toJsonTree serializes the whole template as the body, and template.id selects
        // which template under the group is replaced.
        return httpPut("UpdateGroupTaskTemplate", "/core/v1/tasks/templates/" + this.groupGid + "/" + this.template.id).body(JsonUtils.gson().toJsonTree(this.template)).build()
    }

    private fun handleResponse(response: HttpResponse): GroupTaskTemplate {
        // The caller gets the server's version of the template, which may differ from the object
        // that was sent.
        val template: GroupTaskTemplate = JsonUtils.gson().fromJson(response.json(), GroupTaskTemplate::class.java)
        // The event is dispatched only after parsing succeeds, so a reply that fromJson cannot
        // parse throws before any listener is told.
        dispatchEvent(GroupTaskTemplateChanged(this.groupGid))
        return template
    }

    override suspend fun execute(): GroupTaskTemplate {
        val request: HttpRequest = buildHttpRequest()
        val response: HttpResponse = send(request) as HttpResponse
        return handleResponse(response)
    }
}
