/*
 * Creates a named folder inside folderGid with a POST, parses the reply into a GroupFolder,
 * reports it through onResourceCreated and returns it.
 */
package com.bellenor.controller.business.commands.files

import com.google.gson.JsonObject
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonGroupResource
import com.bellenor.model.pojo.GroupFolder

class CreateGroupFolderCommand(
    controller: SessionController,
    groupGid: String,
    folderGid: String,
    val name: String,
    val visibility: GroupFolder.Visibility
) : CreateGroupResourceCommand<GroupFolder>(controller, groupGid, folderGid) {

    override suspend fun execute(): GroupFolder {
        // Unlike the change command, this one always sends both fields, with visibility as its
        // enum constant name.
        val body = JsonObject().apply {
            this.addProperty("name", name)
            this.addProperty("visibility", visibility.name)
        }
        val endpoint = "core/v1/group/$groupGid/resources/folders/$folderGid"
        val request = httpPost("CreateGroupFolder", endpoint).body(body)
        val responseJson = send(request).json()
        val groupFolder = JsonGroupResource.fromJsonFolder(responseJson)
        onResourceCreated(groupFolder)
        return groupFolder
    }
}
