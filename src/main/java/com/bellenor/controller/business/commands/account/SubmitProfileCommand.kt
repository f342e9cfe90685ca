/*
 * Submits the user's own profile, uploading the avatar first when it is not an "http" address.
 * execute picks the path, and both paths end in sendProfile, which hands the names, timezone, date
 * of birth and an image URL to SubmitSelfProfileUseCase. The image URL is either the url from the
 * upload result or the Uri's own string.
 */
package com.bellenor.controller.business.commands.account

import android.net.Uri
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.model.upload.UploadedImage
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.profile.SubmitSelfProfileUseCase
import com.bellenor.sdk.domain.usecase.storage.UploadImageUseCase

class SubmitProfileCommand(
    controller: SessionController,
    private val firstName: String,
    private val lastName: String,
    private val avatarUri: Uri?,
    private val timezone: String,
    private val dateOfBirth: String?
) : CoroutineCommand<Unit>(controller) {

    override val isOutbound = true

    /**
     * imageUrl is passed through unchanged, so null reaches the use case as a null image URL.
     */
    private suspend fun sendProfile(imageUrl: String?) {
        SubmitSelfProfileUseCase(
            firstName,
            lastName,
            imageUrl,
            timezone,
            dateOfBirth
        ).invoke()
    }

    override suspend fun execute() {

        // Local images are uploaded first; remote URLs are sent as they are
        if (avatarUri != null && !avatarUri.toString().startsWith("http")) {
            val auc: ActionUseCase<UploadedImage> = UploadImageUseCase(
                StorageContext.personal(),
                UploadContext.PERSONAL,
                UploadType.IMAGE,
                UploadUsage.PROFILE_IMAGE,
                avatarUri,
                640,
                640
            )
            // If the upload throws, execute exits before sendProfile, so no profile is submitted.
            val result = auc.invoke()
            sendProfile(result.url)
        } else {
            // This branch is reached for a null Uri or one whose string starts with "http". A null
            // Uri sends null as the image URL.
            sendProfile(avatarUri?.toString())
        }
    }
}
