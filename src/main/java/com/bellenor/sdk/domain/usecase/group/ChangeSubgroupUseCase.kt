/*
 * Changes one property of a subgroup: its name, image or color. The use case is built only through
 * companion factories, and each factory sets just that one field of a SubgroupChange. When
 * executed, an image value whose URI has a file or content scheme is first uploaded through the
 * storage repository, and the uploaded URL replaces it. Any other value passes through unchanged.
 * The resulting change is then sent to the group repository.
 */
package com.bellenor.sdk.domain.usecase.group

import android.net.Uri
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.SubgroupChange
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to change a subgroup.
 *
 * Changes subgroup properties like name, image, or color.
 */
internal class ChangeSubgroupUseCase private constructor(
    private val groupId: String,
    private val subgroupId: String,
    private val change: SubgroupChange
) : ActionUseCase<Unit>() {

    /**
     * The constructor is private, so these factories are the only way to create the use case, and
     * each passes exactly one argument to SubgroupChange.
     */
    companion object {
        /**
         * Creates a use case to change a subgroup name.
         */
        fun changeName(groupId: String, subgroupId: String, name: String): ChangeSubgroupUseCase =
            ChangeSubgroupUseCase(
                groupId = groupId,
                subgroupId = subgroupId,
                change = SubgroupChange(name = name)
            )

        /**
         * Creates a use case to change a subgroup image.
         */
        fun changeImage(groupId: String, subgroupId: String, imageUri: Uri): ChangeSubgroupUseCase =
            ChangeSubgroupUseCase(
                groupId = groupId,
                subgroupId = subgroupId,
                change = SubgroupChange(imageUrl = imageUri.toString())
            )

        /**
         * Creates a use case to change a subgroup color.
         */
        fun changeColor(groupId: String, subgroupId: String, color: Int): ChangeSubgroupUseCase =
            ChangeSubgroupUseCase(
                groupId = groupId,
                subgroupId = subgroupId,
                change = SubgroupChange(color = color)
            )
    }

    private val groupRepository: GroupRepository by SdkKoin.inject()
    private val storageRepository: StorageRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Upload local (file/content) images first and use the uploaded URL
        val finalChange = if (change.imageUrl != null && change.imageUrl.isNotEmpty()) {
            val imageUri = Uri.parse(change.imageUrl)
            if (imageUri.scheme == "file" || imageUri.scheme == "content") {
                // The storage context is derived from the group ID, not the subgroup ID.
                val context = StorageContext.group(groupId)
                val uploadedImages = storageRepository.uploadImages(
                    storageContext = context,
                    uploadContext = UploadContext.GROUP,
                    uploadType = UploadType.IMAGE,
                    uploadUsage = UploadUsage.GROUP_IMAGE,
                    uris = listOf(imageUri)
                )
                // If the upload returns no images, the URL becomes null and the change is sent
                // without an image URL.
                val uploadedUrl = uploadedImages.firstOrNull()?.url
                change.copy(imageUrl = uploadedUrl)
            } else {
                change
            }
        } else {
            change
        }

        // This runs only after any upload has finished, so for local images the repository
        // receives the uploaded URL rather than the device URI.
        groupRepository.changeSubgroup(groupId, subgroupId, finalChange)
    }
}
