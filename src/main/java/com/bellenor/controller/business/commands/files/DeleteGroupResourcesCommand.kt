/*
 * Deletes a set of resources from a group folder with a single DELETE request whose body is a JSON
 * array of their IDs. It stores the server's reply as the folder's cached state, then dispatches a
 * deletion event naming the group, the folder and the IDs.
 */
package com.bellenor.controller.business.commands.files

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.processes.SaveGroupFolderProcess
import com.bellenor.controller.events.files.GroupResourcesDeletedEvent
import com.bellenor.utils.JsonUtils

class DeleteGroupResourcesCommand(controller: SessionController, val groupGid: String, val folderGid: String, val resourceIds:
Set<String>) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        val builder = httpDelete(
            tag = "DeleteGroupResources",
            path = "core/v1/group/${groupGid}/resources",
        ).body(JsonUtils.toJsonArray(resourceIds))
        val response = send(builder)
        SaveGroupFolderProcess(groupGid, folderGid).saveToCache(response)
        dispatchEvent(GroupResourcesDeletedEvent(groupGid, folderGid, resourceIds))
    }
}
