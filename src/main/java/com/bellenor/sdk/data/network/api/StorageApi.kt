/*
 * Wraps an HttpClient for storage requests: preparing an upload, streaming a video to a given URL,
 * starting video processing, multipart file uploads and file downloads. Each request is tagged
 * with setApiRequestTag, and the storage-scoped calls also set storageContext on the request
 * builder. Responses go through handleResponse, which decodes the body on success and otherwise
 * calls failWith. failWith always throws ApiFailureException, using toApiError to read a JSON
 * error body from 4xx replies.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.logging.buildBodyLog
import com.bellenor.sdk.data.network.model.storage.ApiPrepareUploadRequest
import com.bellenor.sdk.data.network.model.storage.ApiPrepareUploadResponse
import com.bellenor.sdk.data.network.model.storage.ApiUploadedFile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.util.http.content.FileContent
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.content.ProgressListener
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.forms.ChannelProvider
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import io.ktor.utils.io.ByteReadChannel
import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class StorageApi(httpClient: HttpClient) : Api(httpClient) {
  // Only client errors (4xx) are parsed for a JSON error body.
  private suspend fun failWith(response: HttpResponse): Nothing {
    // A 503, for example, throws with an empty ApiError and never reads the body.
    if (response.status.value !in 400..499) {
      throw ApiFailureException(response.status, ApiError())
    } else {
      throw ApiFailureException(response.status, response.toApiError())
    }
  }

  private suspend inline fun <reified T> handleResponse(response: HttpResponse): T =
    if (response.status.isSuccess()) {
      // T is reified, so Unit callers such as processVideo skip body decoding and an empty success
      // body cannot fail deserialization.
      if (Unit is T) {
        Unit as T
      } else {
        try {
          response.body()
        } catch (e: JsonConvertException) {
          // Conversion failures are reported and then rethrown, so the caller still sees the
          // JsonConvertException.
          sentry.capture(e)
          throw e
        }
      }
    } else {
      failWith(response)
    }

  /**
   * The four storage helpers share one shape: tag, then storageContext, then the caller's block.
   * Because the block runs last, it can set a body or override either earlier setting.
   */
  private suspend inline fun <reified T> storageGet(tag: String, urlString: String, storageContext: StorageContext, crossinline block: (HttpRequestBuilder.() -> Unit) = {}): T =
    handleResponse(httpClient.get(urlString) {
      setApiRequestTag(tag)
      this.storageContext = storageContext
      block()
    })

  private suspend inline fun <reified T> storagePost(tag: String, urlString: String, storageContext: StorageContext, crossinline block: (HttpRequestBuilder.() -> Unit) = {}): T =
    handleResponse(httpClient.post(urlString) {
      setApiRequestTag(tag)
      this.storageContext = storageContext
      block()
    })

  private suspend inline fun <reified T> storagePut(tag: String, urlString: String, storageContext: StorageContext, crossinline block: (HttpRequestBuilder.() -> Unit) = {}): T =
    handleResponse(httpClient.put(urlString) {
      setApiRequestTag(tag)
      this.storageContext = storageContext
      block()
    })

  private suspend inline fun <reified T> storageDelete(tag: String, urlString: String, storageContext: StorageContext, crossinline block: (HttpRequestBuilder.() -> Unit) = {}): T =
    handleResponse(httpClient.delete(urlString) {
      setApiRequestTag(tag)
      this.storageContext = storageContext
      block()
    })

  suspend fun prepareUpload(
    storageContext: StorageContext,
    request: ApiPrepareUploadRequest,
  ): ApiPrepareUploadResponse {
    return storagePost(TAG_PREPARE_UPLOAD, PREPARE_UPLOAD_URL, storageContext) {
      setBody(request)
    }
  }

  /**
   * Uses a plain put rather than storagePut, so no storageContext is set and a successful response
   * body is ignored. Only a non-success status reaches failWith.
   */
  suspend fun uploadVideo(url: String, file: FileContent, listener: ProgressListener? = null) {
    httpClient
      .put(url) {
        setApiRequestTag(TAG_UPLOAD_VIDEO)
        buildBodyLog(file)
        setBody(
          object : OutgoingContent.ReadChannelContent() {
            // The declared length comes from fileInfo.fileSize; the content itself is streamed
            // from the file's channel instead of being loaded into memory.
            override val contentLength: Long? = file.fileInfo.fileSize

            override fun readFrom(): ByteReadChannel = file.byteReadChannel
          }
        )
        // The progress callback is registered only when a listener is passed.
        listener?.let { onUpload(it) }
      }
      .also { if (!it.status.isSuccess()) failWith(it) }
  }

  suspend fun processVideo(storageContext: StorageContext, uploadId: String) {
    // The explicit Unit type makes handleResponse skip decoding. uploadId is inserted into the
    // path unchanged.
    storagePost<Unit>(TAG_VIDEO_PROCESSING, "storage/video/upload/$uploadId/process", storageContext) {
      // The body is the literal two-character string, not a serialized object.
      setBody("{}")
    }
  }

  suspend fun uploadFiles(url: String, files: List<FileContent>, listener: ProgressListener? = null): List<ApiUploadedFile> {
    // An empty list returns at once without sending any request.
    if (files.isEmpty()) return emptyList()
    return handleResponse(
      httpClient.submitFormWithBinaryData(
        url,
        formData {
          files.forEachIndexed { index, value ->
            val fileInfo = value.fileInfo
            // Part names are 1-based, so the third file in the list is sent as "file3".
            append(
              "file" + (index + 1),
              ChannelProvider(fileInfo.fileSize) { value.byteReadChannel },
              Headers.build {
                // Each header is added only when its value is non-null, so a part can carry no
                // headers at all.
                fileInfo.mimeType?.let { append(HttpHeaders.ContentType, it) }
                fileInfo.fileName?.let { append(HttpHeaders.ContentDisposition, "filename=\"$it\"") }
              },
            )
          }
        },
      ) {
        setApiRequestTag(TAG_UPLOAD_FILES)
        buildBodyLog(files)
        listener?.let { onUpload(it) }
      }
    )
  }

  suspend fun downloadFile(sourceUrl: String, destFile: File, listener: ProgressListener? = null) {
    // Delegates to the base class download with GET; progress reporting is handled there.
    download(HttpMethod.Get, sourceUrl, destFile, listener)
  }

  private suspend fun HttpResponse.toApiError(): ApiError {
    return try {
      // "info" falls back to the whole error object, and "usages" defaults to 0. Any failure while
      // reading or parsing, such as a non-JSON body, yields an empty ApiError, so failWith still
      // throws ApiFailureException.
      body<JsonObject>().run {
        ApiError(
          get("errorCode")?.jsonPrimitive?.int,
          get("errorKey")?.jsonPrimitive?.content,
          get("message")?.jsonPrimitive?.content,
          (get("info") ?: this),
          (get("usages")?.jsonPrimitive?.int ?: 0),
        )
      }
    } catch (e: Throwable) {
      ApiError()
    }
  }

  /**
   * The tag strings label requests through setApiRequestTag, and the URL is relative to the
   * client's base configuration.
   */
  private companion object {
    private const val PREPARE_UPLOAD_URL = "storage/files/prepareUpload"
    private const val TAG_PREPARE_UPLOAD = "PrepareUpload"
    private const val TAG_UPLOAD_VIDEO = "UploadVideo"
    private const val TAG_VIDEO_PROCESSING = "StartVideoProcessing"
    private const val TAG_UPLOAD_FILES = "UploadFiles"
  }
}
