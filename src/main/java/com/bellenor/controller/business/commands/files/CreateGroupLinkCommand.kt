/*
 * Creates a link resource inside a group folder. It posts the link's name, URL and parent folder
 * ID to the group's resources endpoint, parses the reply as a group file, and then runs the shared
 * post-creation step.
 */
package com.bellenor.controller.business.commands.files

import com.google.gson.JsonObject
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonGroupResource
import com.bellenor.model.pojo.GroupFile

class CreateGroupLinkCommand(controller: SessionController, groupGid: String, folderGid: String, val name: String, val url: String) :
    CreateGroupResourceCommand<GroupFile>(controller, groupGid, folderGid) {

    override suspend fun execute(): GroupFile {
        val requestBody = JsonObject()
        requestBody.addProperty("name", name)
        requestBody.addProperty("url", url)
        requestBody.addProperty("parentId", folderGid)
        val builder = httpPost(
            tag = "CreateGroupLink",
            path = "core/v1/group/${groupGid}/resources",
        ).body(requestBody)
        val response = send(builder)
        val json = response.json()
        val result = JsonGroupResource.fromJsonFile(json)
        // This refreshes the parent folder and dispatches the creation event, and the parsed file
        // is returned only after both have finished.
        onResourceCreated(result)
        return result
    }
}
