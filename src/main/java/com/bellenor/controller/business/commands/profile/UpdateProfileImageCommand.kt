/*
 * Changes or removes the signed-in user's avatar and keeps local profile state in step with it.
 * execute refuses to run while another image update is in progress, records the pending image in
 * Self and announces the start. It then either deletes the avatar or uploads the image and PUTs
 * its url to the profile. handleResponse parses the returned profile, caches the image, clears the
 * pending value, stores the new url and announces the end; any exception goes instead through
 * onFailure, which clears the pending value and announces the end before the exception is
 * rethrown.
 */
package com.bellenor.controller.business.commands.profile

import android.net.Uri
import com.google.gson.JsonObject
import com.bellenor.app.glide.GlideDiskCache
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonProfile
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.profiles.SelfProfileChangeFinishedEvent
import com.bellenor.controller.events.profiles.SelfProfileChangeStartedEvent
import com.bellenor.feature.media.controller.commands.UploadImagesCommand2
import com.bellenor.model.Self
import com.bellenor.sdk.data.datastore.SelfProfileStore
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage

class UpdateProfileImageCommand(
    controller: SessionController,
    private val mImageUri: Uri?,
) : CoroutineCommand<Unit>(controller) {

    override suspend fun execute() {
        // This check runs before anything is recorded or dispatched, so a rejected duplicate
        // leaves the running update's state untouched.
        if (Self.isUpdatingImage) {
            throw BellenorException(11, "duplicate updating")
        }
        Self.updatingImageUrl = mImageUri?.toString().orEmpty()
        dispatchEvent(SelfProfileChangeStartedEvent())
        try {
            // A null image means the current avatar is removed
            val response = if (mImageUri == null) {
                send(httpDelete("DeleteAvatar", "core/v1/profile/image"))
            } else {
                uploadImage(mImageUri)
            }
            // Both branches yield a response carrying the updated profile, so delete and upload
            // share one parse path.
            handleResponse(response)
        } catch (e: Exception) {
            onFailure()
            // Rethrowing after cleanup lets the caller see the failure while listeners still get
            // the finished event.
            throw e
        }
    }

    private suspend fun uploadImage(uri: Uri): HttpResponse {
        val uploads = UploadImagesCommand2.Builder(controller, uri)
            .uploadType(UploadType.IMAGE)
            .uploadContext(UploadContext.PERSONAL)
            .uploadUsage(UploadUsage.PROFILE_IMAGE)
            .build()
            .execute()
        // Only the first upload result is used, and a missing url aborts before the profile PUT is
        // sent.
        val imageUrl = uploads.first().url
            ?: throw BellenorException(8, "upload image failed")
        val data = JsonObject().apply {
            addProperty("imageUrl", imageUrl)
        }
        val request = httpPut("UpdateAvatar", "core/v1/profile/${Self.profileGid}")
            .body(data)
        return send(request)
    }

    private suspend fun handleResponse(response: HttpResponse) {
        val profile = JsonProfile.toEntity(response.json())
            ?: throw BellenorException(8, "server response invalid profile")
        // Cache the local image under the new remote url
        if (mImageUri != null && !profile.imageUrl.isNullOrEmpty()) {
            val wrap = ImageLoader.wrapProfileImageUrl(profile.imageUrl)
            GlideDiskCache.put(wrap, mImageUri)
        }
        // This is cleared only once the profile has parsed; a bad response goes to onFailure
        // instead.
        Self.updatingImageUrl = null

        SelfProfileStore.updateData { current -> current.copy(imageUrl = profile.imageUrl) }

        dispatchEvent(SelfProfileChangeFinishedEvent())
    }

    private fun onFailure() {
        Self.updatingImageUrl = null
        dispatchEvent(SelfProfileChangeFinishedEvent())
    }

}
