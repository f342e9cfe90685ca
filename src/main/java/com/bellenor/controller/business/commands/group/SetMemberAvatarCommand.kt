/*
 * Sets or clears the avatar of one group member. execute first finds the membership in the local
 * DAO to get its group and member ids. buildRequest then either builds a clearing PUT or uploads
 * the image and puts the uploaded url. After the server replies, the returned url seeds the Glide
 * disk cache with the local image and is written to the membership row. A GroupChangedEvent goes
 * out when that row was updated.
 */
package com.bellenor.controller.business.commands.group

import android.content.ContentValues
import android.net.Uri
import android.text.TextUtils
import com.bellenor.app.glide.GlideDiskCache
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorException
import com.bellenor.feature.media.controller.commands.UploadImagesCommand2
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.model.dao.DaoManager
import com.bellenor.utils.JsonUtils

class SetMemberAvatarCommand(controller: SessionController, mMemberGid: String, mAvatarUri: Uri?) : CoroutineCommand<Unit>(controller) {

    private val mAvatarUri: Uri?
    private val mMemberGid: String

    init {
        this.mMemberGid = mMemberGid
        this.mAvatarUri = mAvatarUri
    }

    /**
     * The upload runs while the request is being built, so the image is stored before the PUT is
     * sent; if the upload throws, no PUT is made.
     */
    private suspend fun buildRequest(groupGid: String, memberGid: String): HttpRequest {
        val imageUrl: String
        val imageUri: Uri? = this.mAvatarUri
        if (imageUri == null) {
            // With no uri the body carries imageUrl set to null, which is the removal case.
            return httpPut("RemoveMemberAvatar", "core/v1/group/$groupGid/member/$memberGid").body(JsonUtils.toJsonObject("imageUrl", null)).build()
        } else {
            imageUrl = uploadImage(imageUri, groupGid)
            return httpPut("SetMemberAvatar", "core/v1/group/$groupGid/member/$memberGid").body(JsonUtils.toJsonObject("imageUrl", imageUrl)).build()
        }
    }

    private suspend fun uploadImage(uri: Uri, groupGid: String): String {
        // first() takes only the first upload result and throws if the returned list is empty.
        val url: String? = UploadImagesCommand2.Builder(controller, uri).uploadContext(UploadContext.GROUP).uploadType(UploadType.IMAGE).uploadUsage(UploadUsage.MEMBER_IMAGE).storageContext(StorageContext.group(groupGid)).build().execute().first().url
        // A null url makes !! throw, ending the command before any PUT is sent.
        return url!!
    }

    override suspend fun execute(): Unit {
        // A missing membership ends the command with a 404 BellenorException before any upload or
        // network call.
        val member: Membership = DaoManager.membershipDao.get(this.mMemberGid, 0) ?: throw BellenorException(404, "cannot find membership")
        val groupGid: String = member.groupGid
        val memberGid: String = member.gid
        val request: HttpRequest = buildRequest(groupGid, memberGid)
        val response: HttpResponse = send(request)
        // The value written locally comes from the server's response, not from the url returned by
        // the upload.
        var imageUrl: String? = JsonUtils.parseStringProperty(response.json(), "imageUrl")
        // The cache entry maps the wrapped profile url to the local file, and is only made when a
        // local uri was given and the server returned a non-empty url.
        if (this.mAvatarUri != null && !TextUtils.isEmpty(imageUrl)) {
            GlideDiskCache.put(ImageLoader.wrapProfileImageUrl(imageUrl), this.mAvatarUri)
        }
        val values: ContentValues = ContentValues(1)
        values.put("image_url", imageUrl)
        // update returns the number of rows changed, so no event is dispatched when the membership
        // row was not updated.
        if (DaoManager.membershipDao.update(this.mMemberGid, values) > 0) {
            dispatchEvent(GroupChangedEvent(groupGid))
        }
    }
}
