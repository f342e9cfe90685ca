/*
 * Moves files and folders into a destination group folder with a single PUT carrying their IDs,
 * then brings local folder storage in line with the reply. The reply is cached as the destination
 * folder's state. Each moved folder that already has stored data gets its parentId and visibility
 * updated, and a change event fires only when that save succeeds. When a source folder is given,
 * its stored copy loses the moved entries and its item count is recomputed.
 */
package com.bellenor.controller.business.commands.files

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonGroupResource
import com.bellenor.controller.business.processes.SaveGroupFolderProcess
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.files.GroupFolderChangedEvent
import com.bellenor.model.persist.GroupFoldersStorage
import com.bellenor.model.pojo.GroupFile
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.utils.JsonUtils

class MoveGroupResourcesCommand(controller: SessionController, private val groupGid: String, private val sourceFolderGid: String?, private val destFolderGid:
String, private val resourceIds: Set<String>) : CoroutineCommand<Unit>(controller) {

    private fun buildHttpRequest(): HttpRequest {
        val request = httpPut(
            tag = "MoveGroupResources",
            path = "core/v1/group/$groupGid/resources/folders/$destFolderGid",
        ).body(JsonUtils.toJsonArray(resourceIds)).build()
        return request
    }

    private fun handleResponse(response: HttpResponse) {
        val saveGroupFolderProcess = SaveGroupFolderProcess(groupGid, destFolderGid)
        saveGroupFolderProcess.saveToCache(response)

        // Any failure while parsing or updating the moved folders is swallowed, so the destination
        // cache written above and the source cleanup below still happen.
        try {
            val resources = JsonGroupResource.fromJsonFolder(response.json())

            for (folder in resources.folders?.filter { isFolderInResourceIds(this, it) } ?: emptyList()) {
                val folderStorage = GroupFoldersStorage.getInstance(groupGid, folder.id)
                // Folders that were never stored locally are skipped rather than created.
                val data = folderStorage.loadValue() ?: continue
                data.parentId = folder.parentId
                data.visibility = folder.visibility

                if (folderStorage.saveValue(data)) {
                    dispatchEvent(GroupFolderChangedEvent(data))
                }
            }
        } catch (ignore: Exception) {
        }

        // A null or empty source skips this cleanup, so only the destination is refreshed.
        if (!sourceFolderGid.isNullOrEmpty()) {
            val data = GroupFoldersStorage.getInstance(groupGid, sourceFolderGid).loadValue()
            if (data != null) {
                data.files?.removeAll { file -> isFileInResourceIds(this, file) }
                data.folders?.removeAll { folder -> isFolderInResourceIds(this, folder) }
                // The count is recomputed from what remains, and a null list counts as zero. For
                // example, 3 files and 2 folders with one file moved gives 4.
                data.itemCount = (data.files?.size ?: 0) + (data.folders?.size ?: 0)
                SaveGroupFolderProcess(groupGid, sourceFolderGid).saveToCache(data)
            }
        }
    }

    override suspend fun execute() {
        val request = buildHttpRequest()
        val response = send(request)
        handleResponse(response)
    }

    companion object {

        private fun isFileInResourceIds(command: MoveGroupResourcesCommand, file: GroupFile): Boolean {
            return command.resourceIds.contains(file.id)
        }

        private fun isFolderInResourceIds(command: MoveGroupResourcesCommand, folder: GroupFolder): Boolean {
            return command.resourceIds.contains(folder.id)
        }
    }
}
