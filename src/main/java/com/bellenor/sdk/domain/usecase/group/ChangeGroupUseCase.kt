package com.bellenor.sdk.domain.usecase.group

import android.net.Uri
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupChange
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.domain.model.upload.UploadContext
import com.bellenor.sdk.domain.model.upload.UploadType
import com.bellenor.sdk.domain.model.upload.UploadUsage
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for changing a group.
 *
 * @constructor Creates a ChangeGroupUseCase.
 */
class ChangeGroupUseCase private constructor(
    private val groupId: String,
    private val change: GroupChange
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from SdkKoin the first time execute uses it, not when the use case is
     * constructed.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    private val storageRepository: StorageRepository by SdkKoin.inject()

    /**
     * The constructor is private, so every instance comes from one of these factories, and each
     * factory sets exactly one field of GroupChange.
     */
    companion object {
        /**
         * Creates a use case for changing a group's activity.
         */
        fun changeActivity(groupId: String, activity: String) =
            ChangeGroupUseCase(groupId, GroupChange(activity = activity))

        /**
         * Creates a use case for changing a group's chat age limit.
         */
        fun changeChatAgeLimit(groupId: String, chatAgeLimit: Int) =
            ChangeGroupUseCase(groupId, GroupChange(chatAgeLimit = chatAgeLimit))

        /**
         * Creates a use case for changing whether a group's contact info is hidden.
         */
        fun changeContactInfoHidden(groupId: String, contactInfoHidden: Boolean) =
            ChangeGroupUseCase(groupId, GroupChange(contactInfoHidden = contactInfoHidden))

        /**
         * Creates a use case for changing a group's contact person.
         */
        fun changeContactPerson(groupId: String, profileId: String) =
            ChangeGroupUseCase(groupId, GroupChange(contactPersonId = profileId))

        /**
         * Creates a use case for changing a group's description.
         */
        fun changeDescription(groupId: String, description: String) =
            ChangeGroupUseCase(groupId, GroupChange(description = description))

        /**
         * Creates a use case for changing a group's event visibility.
         */
        fun changeEventVisibility(groupId: String, eventVisibility: EventVisibility) =
            ChangeGroupUseCase(groupId, GroupChange(eventVisibility = eventVisibility))

        /**
         * Creates a use case for changing a group's image.
         */
        fun changeImage(groupId: String, imageUri: Uri) =
            ChangeGroupUseCase(groupId, GroupChange(imageUrl = imageUri.toString()))

        /**
         * Creates a use case for changing a group's name.
         */
        fun changeName(groupId: String, name: String) =
            ChangeGroupUseCase(groupId, GroupChange(name = name))

        /**
         * Creates a use case for changing a group's type.
         */
        fun changeType(groupId: String, type: GroupType) =
            ChangeGroupUseCase(groupId, GroupChange(type = type))

        /**
         * Creates a use case for changing a group's welcome message.
         */
        fun changeWelcomeMessage(groupId: String, welcomeMessage: String) =
            ChangeGroupUseCase(groupId, GroupChange(welcomeMessage = welcomeMessage))
    }

    override suspend fun execute() {
        // A local copy is used so the constructor value stays unchanged, and running execute again
        // starts from the original local URI.
        var change = change
        // A null or empty imageUrl skips the upload step and is passed to changeGroup unchanged.
        if (!change.imageUrl.isNullOrEmpty()) {
            // The null check above guarantees the value here.
            val imageUri = Uri.parse(change.imageUrl!!)
            // Local images are uploaded first and replaced by their remote URL
            if (imageUri.scheme == "file" || imageUri.scheme == "content") {
                // Only the one URI is sent, stored under the group's storage context. Remote
                // schemes such as https skip this branch and are sent as given.
                val uploads = storageRepository.uploadImages(
                    StorageContext.group(groupId),
                    UploadContext.GROUP,
                    UploadType.IMAGE,
                    UploadUsage.GROUP_IMAGE,
                    listOf(imageUri)
                )
                // If uploadImages returns an empty list, imageUrl becomes null rather than keeping
                // the local path.
                change = change.copy(imageUrl = uploads.firstOrNull()?.url)
            }
        }
        // This runs after any upload, so a file or content URI is never passed to the repository.
        groupRepository.changeGroup(groupId, change)
    }
}
