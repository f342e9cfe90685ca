/*
 * Translates the app's request body variants into Ktor request bodies: setRequestBody dispatches
 * on the body type to the text, multipart, URI or file setter. Multipart parts are streamed
 * lazily. Each part gets a ChannelProvider that, when the form is written, opens a stream from a
 * content Uri through the content resolver or from an in-memory byte array.
 */
package com.bellenor.controller.engine

import android.net.Uri
import com.bellenor.Runtime
import com.bellenor.app.CrashReport
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.ChannelProvider
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Each entry of body.parts becomes one form part under its map key, with a Content-Type from the
 * part and a Content-Disposition that carries only the filename.
 */
internal fun appendMultipartParts(body: HttpRequest.MultipartBody, builder: FormBuilder) {
	body.parts.forEach { (key, part) ->
		val provider = ChannelProvider(part.contentLength) { part.toByteReadChannel() }

		val fileHeaders = HeadersBuilder().also {
			it.append(HttpHeaders.ContentType, part.contentType.toString())
			it.append(HttpHeaders.ContentDisposition, "filename=\"${part.filename}\"")
		}

		builder.append(key, provider, fileHeaders.build())
	}
}


/**
 * The !! throws when getInputStream returns null, which happens when a Uri can't be opened or the
 * content is neither a Uri nor a ByteArray; that failure has already been logged by then.
 */
internal fun MultipartContent.toByteReadChannel() = getInputStream(this)!!.toByteReadChannel()


private fun getInputStream(content: MultipartContent): InputStream? {
	val data = content.content
	return when {
		data is Uri -> {
			try {
				// A null stream from the resolver is turned into an exception so it follows the
				// same log-and-return-null path as a failed open.
				Runtime.contentResolver.openInputStream(data) ?: throw IOException("null input stream")
			} catch (e: Exception) {
				CrashReport.log(e)
				null
			}
		}

		data is ByteArray -> {
			ByteArrayInputStream(data)
		}

		else -> {
			CrashReport.log("unknown content type")
			null
		}
	}
}


internal fun HttpRequestBuilder.setFileBody(body: FileRequestBody) {
	setBody(FileContent(body))
}


internal fun HttpRequestBuilder.setMultipartBody(body: HttpRequest.MultipartBody) {
	setBody(MultiPartFormDataContent(formData {
		appendMultipartParts(body, this@formData)
	}))
}


/**
 * A null body, or a body of any other type, leaves the builder's body unset.
 */
internal fun HttpRequestBuilder.setRequestBody(body: HttpRequest.RequestBody?) {
	when (body) {
		is HttpRequest.TextBody -> setTextBody(body)
		is HttpRequest.MultipartBody -> setMultipartBody(body)
		is UriRequestBody -> setUriBody(body)
		is FileRequestBody -> setFileBody(body)
		else -> {
			// do nothing
		}
	}
}


internal fun HttpRequestBuilder.setTextBody(body: HttpRequest.TextBody) {
	val text = body.text
	setBody(text)
}


internal fun HttpRequestBuilder.setUriBody(body: UriRequestBody) {
	setBody(UriContent(body))
}
