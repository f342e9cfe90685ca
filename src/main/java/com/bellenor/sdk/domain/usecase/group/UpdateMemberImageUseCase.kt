/*
 * Sets a group member's image in two steps. If a Uri is given, it is first uploaded to the group's
 * storage and the returned URL is saved on the member. If the Uri is null, null is saved instead.
 * The upload must finish before the group update because the update needs its URL.
 */
package com.bellenor.sdk.domain.usecase.group

import android.net.Uri
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for updating a member's profile image in a group.
 * Handles image upload to storage and then updates the member's image URL.
 */
class UpdateMemberImageUseCase(
    private val groupId: String,
    private val memberId: String,
    private val imageUri: Uri?
) : ActionUseCase<Unit>() {

    private val storageRepository: StorageRepository by SdkKoin.inject()
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Only one Uri is uploaded, so first() takes its single result. An empty result list would
        // make first() throw NoSuchElementException, and the member would stay unchanged.
        val imageUrl = if (imageUri != null) {
            // Upload image to storage
            storageRepository.uploadImages(
                StorageContext.group(groupId),
                UploadContext.GROUP,
                UploadType.IMAGE,
                UploadUsage.MEMBER_IMAGE,
                listOf(imageUri)
            ).first().url
        } else {
            null
        }

        // Any exception from the upload propagates out of execute before this call, so a failed
        // upload never writes a URL.
        groupRepository.updateMemberImage(groupId, memberId, imageUrl)
    }
}
