/*
 * Fetches one group folder by its group and folder ids over HTTP, parses the JSON body into a
 * GroupFolder, writes it to the cache through SaveGroupFolderProcess and returns it.
 */
package com.bellenor.controller.business.commands.files

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonGroupResource
import com.bellenor.controller.business.processes.SaveGroupFolderProcess
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.pojo.GroupFolder

class RetrieveGroupFolderCommand(
    controller: SessionController,
    private val groupId: String,
    private val folderId: String,
    private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<GroupFolder>(controller) {

    override suspend fun execute(): GroupFolder {
        val request = httpGet(
            "GetGroupFolder",
            "core/v1/group/$groupId/resources/folders/$folderId"
        )
        val response: HttpResponse = send(request)
        // Runs only when given, after the response has arrived but before parsing and the cache
        // write, so its effects always come ahead of the save.
        callBeforeSave?.invoke()
        val groupFolder = JsonGroupResource.fromJsonFolder(response.json())
        SaveGroupFolderProcess(groupId, folderId).saveToCache(groupFolder)
        return groupFolder
    }
}
