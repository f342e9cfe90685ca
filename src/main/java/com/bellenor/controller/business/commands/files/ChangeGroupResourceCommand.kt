/*
 * Changes a group resource's name, visibility or both with a PUT, parses the reply as a folder and
 * caches it through SaveGroupFolderProcess. It then patches any locally stored copy and dispatches
 * GroupFolderChangedEvent when that save succeeds. execute builds, sends and handles strictly in
 * that order.
 */
package com.bellenor.controller.business.commands.files

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonGroupResource
import com.bellenor.controller.business.processes.SaveGroupFolderProcess
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.files.GroupFolderChangedEvent
import com.bellenor.model.persist.GroupFoldersStorage
import com.bellenor.model.pojo.GroupFolder

class ChangeGroupResourceCommand(
    controller: SessionController,
    private val groupGid: String,
    private val resourceGid: String,
    private val name: String?,
    private val visibility: GroupFolder.Visibility?
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val request = buildHttpRequest()
        val response = send(request)
        handleResponse(response)
    }


    private fun buildHttpRequest(): HttpRequest {
        val endpoint = "core/v1/group/$groupGid/resources/$resourceGid"
        // A null name or visibility is left out of the body, so only the supplied fields change;
        // visibility is sent as its enum constant name.
        val body = JsonObject().apply {
            name?.let { this.addProperty("name", it) }
            visibility?.let { this.addProperty("visibility", it.name) }
        }
        return httpPut("ChangeGroupResource", endpoint).body(body).build()
    }

    private fun handleResponse(response: HttpResponse) {
        val json = response.json()
        val folder = JsonGroupResource.fromJsonFolder(json)
        SaveGroupFolderProcess(groupGid, folder.id).saveToCache(folder)

        // Also update the stored folder if it exists
        if (GroupFoldersStorage.exists(groupGid, resourceGid)) {
            val instance = GroupFoldersStorage.getInstance(groupGid, resourceGid)
            instance.loadValue()?.let { existingFolder ->
                name?.let { existingFolder.name = it }
                visibility?.let { existingFolder.visibility = it }
                if (instance.saveValue(existingFolder)) {
                    dispatchEvent(GroupFolderChangedEvent(existingFolder))
                }
            }
        }
    }

}
