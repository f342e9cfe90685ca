/*
 * Asks the storage service to prepare a file upload. The constructor picks a personal or group
 * storage context. execute builds a JSON body from the upload type, context and usage plus the
 * optional file name and folder, POSTs it and parses the reply into a PreUploadResult with Gson.
 * The body builder is open so subclasses can change the body before it is sent.
 */
package com.bellenor.controller.business.commands.files

import com.bellenor.sdk.domain.model.upload.StorageContext
import com.google.gson.JsonObject
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.results.PreUploadResult
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.utils.JsonUtils

open class PreUploadCommand(
    controller: SessionController,
    groupGid: String?,
    private val context: UploadContext,
    private val type: UploadType,
    private val usage: UploadUsage,
    private val fileName: String? = null,
    private val folderGid: String? = null
) : StorageCommand<PreUploadResult>(
    controller, if (groupGid.isNullOrEmpty()) StorageContext.personal() else StorageContext.group(groupGid)
) {

    override suspend fun execute(): PreUploadResult {
        val request = storagePost("PreUploadFile", "storage/files/prepareUpload")
            .body(buildPreUploadBody())
        val response = send(request)
        return JsonUtils.gson().fromJson(response.json(), PreUploadResult::class.java)
    }

    /**
     * Enum constants go out by their name, so renaming one changes the value on the wire. The
     * optional fields are left out rather than sent as null, and folderGid travels under the key
     * "folderId".
     */
    protected open fun buildPreUploadBody(): JsonObject {
        val body = JsonObject()
        body.addProperty("type", type.name)
        body.addProperty("context", context.name)
        body.addProperty("usage", usage.name)
        fileName?.let { body.addProperty("fileName", it) }
        folderGid?.let { body.addProperty("folderId", it) }
        return body
    }

    override val isOutbound: Boolean
        get() = true
}
