/*
 * Base for commands that call the storage API: each storage* helper builds a request with the
 * matching HTTP verb helper, then tags it with the JSON-encoded storage context and an "api"
 * attribute of "storage". Subclasses build their requests through these helpers, so each one
 * carries the storageContext given at construction.
 */
package com.bellenor.controller.business.commands.files

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.encodeToString

abstract class StorageCommand<T>(
    controller: SessionController,
    val storageContext: StorageContext
) : CoroutineCommand<T>(controller) {

    /**
     * Takes the context as a parameter, though every helper here passes the class's own
     * storageContext field; it is encoded again on each call.
     */
    private fun storageApi(builder: HttpRequest.Builder, storageContext: StorageContext): HttpRequest.Builder {
        return builder
            .attribute("storage_context", JSON.encodeToString(storageContext))
            .attribute("api", "storage")
    }

    fun storageDelete(tag: String, path: String): HttpRequest.Builder {
        return storageApi(httpDelete(tag, path), storageContext)
    }

    fun storageGet(tag: String, path: String): HttpRequest.Builder {
        return storageApi(httpGet(tag, path), storageContext)
    }

    fun storagePost(tag: String, path: String): HttpRequest.Builder {
        return storageApi(httpPost(tag, path), storageContext)
    }

    fun storagePut(tag: String, path: String): HttpRequest.Builder {
        return storageApi(httpPut(tag, path), storageContext)
    }
}
