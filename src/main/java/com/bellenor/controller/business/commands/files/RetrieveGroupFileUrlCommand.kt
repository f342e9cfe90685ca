/*
 * Fetches the URL of a group file from the storage service, scoped to the group's storage context.
 * It issues a GET on the file's upload path and reads the "url" property of the JSON reply.
 */
package com.bellenor.controller.business.commands.files

import com.bellenor.controller.business.SessionController
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.utils.JsonUtils

class RetrieveGroupFileUrlCommand(controller: SessionController, groupGid: String, private val fileGid: String) : StorageCommand<String>(
    controller, StorageContext.group(groupGid)
) {

    override suspend fun execute(): String {
        val builder = storageGet(
            tag = "GetGroupFileLink",
            path = "storage/upload/group/$fileGid",
        )
        val response = send(builder)
        return JsonUtils.parseStringProperty(response.json(), "url")
    }
}
