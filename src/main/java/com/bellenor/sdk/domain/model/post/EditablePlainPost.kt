/*
 * Keeps an editable copy of a post in which every field is wrapped in an EditableField that holds
 * its current value and reports whether it has changed. Callers read and write the plain
 * properties, which go straight to the wrappers' currentValue, and query per-field or overall
 * change flags. buildResult takes a snapshot of the values and flags into an immutable EditResult
 * that implements EditedPlainPost. The copy extension then derives further EditResults from any
 * EditedPlainPost and carries the earlier change flags forward.
 */
package com.bellenor.sdk.domain.model.post

import android.os.Parcelable
import com.bellenor.sdk.domain.model.EditableField
import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.attachment.Attachment
import kotlin.reflect.KProperty
import kotlinx.parcelize.Parcelize

/**
 * Parcelize and the data class's equals, hashCode and copy cover only the primary-constructor
 * properties, so isDeleted is neither parcelled nor compared.
 */
@Parcelize
data class EditablePlainPost(
    val isNewEntity: Boolean,
    val groupIdField: EditableField<String>,
    val subgroupIdsField: EditableField<Set<String>>,
    val titleField: EditableField<String>,
    val bodyField: EditableField<String>,
    val visibilityField: EditableField<PostVisibility>,
    val mediaListField: EditableField<List<PostMedia>>,
    val attachmentsField: EditableField<List<Attachment>>,
    val isCommentsDisabledField: EditableField<Boolean>,
) : Parcelable {
    /**
     * Wraps each raw value in its own EditableField, passing isNewEntity to every wrapper, so one
     * flag governs how all eight fields start out.
     */
    constructor(
        isNewEntity: Boolean,
        groupId: String,
        subgroupIds: Set<String>,
        title: String,
        body: String,
        visibility: PostVisibility,
        mediaList: List<PostMedia>,
        attachments: List<Attachment>,
        isCommentsDisabled: Boolean,
    ) : this(
        isNewEntity = isNewEntity,
        EditableField(isNewEntity, groupId),
        EditableField(isNewEntity, subgroupIds),
        EditableField(isNewEntity, title),
        EditableField(isNewEntity, body),
        EditableField(isNewEntity, visibility),
        EditableField(isNewEntity, mediaList),
        EditableField(isNewEntity, attachments),
        EditableField(isNewEntity, isCommentsDisabled),
    )

    /**
     * Counts toward isChanged, but markAsNotChanged never clears it and buildResult does not carry
     * it into the EditResult.
     */
    var isDeleted: Boolean = false

    /**
     * The OR stops at the first true term, so a deleted post reports a change without asking any
     * field.
     */
    val isChanged: Boolean get() {
        return isDeleted || groupIdField.isChanged() || subgroupIdsField.isChanged() || titleField.isChanged() || bodyField.isChanged() ||
                visibilityField.isChanged() || mediaListField.isChanged() || attachmentsField.isChanged() ||
                isCommentsDisabledField.isChanged()
    }
    val isNotChanged: Boolean get() = !isChanged

    /**
     * Resets only the wrappers that currently report a change. isDeleted is left as it is, so a
     * deleted post still reports isChanged afterwards.
     */
    fun markAsNotChanged() {
        if (isGroupIdChanged) {
            groupIdField.markAsNotChanged()
        }
        if (isSubgroupIdsChanged) {
            subgroupIdsField.markAsNotChanged()
        }
        if (isTitleChanged) {
            titleField.markAsNotChanged()
        }
        if (isBodyChanged) {
            bodyField.markAsNotChanged()
        }
        if (isVisibilityChanged) {
            visibilityField.markAsNotChanged()
        }
        if (isMediaListChanged) {
            mediaListField.markAsNotChanged()
        }
        if (isAttachmentsChanged) {
            attachmentsField.markAsNotChanged()
        }
        if (isIsCommentsDisabledChanged) {
            isCommentsDisabledField.markAsNotChanged()
        }
    }

    /**
     * Every property pair below follows the same pattern: the getter reads and the setter
     * overwrites the wrapper's currentValue, and the matching isXChanged flag comes entirely from
     * the wrapper.
     */
    var groupId: String
        get() = groupIdField.currentValue
        set(value) {
            groupIdField.currentValue = value
        }

    val isGroupIdChanged: Boolean get() = groupIdField.isChanged()

    var subgroupIds: Set<String>
        get() = subgroupIdsField.currentValue
        set(value) {
            subgroupIdsField.currentValue = value
        }

    val isSubgroupIdsChanged: Boolean get() = subgroupIdsField.isChanged()

    var title: String
        get() = titleField.currentValue
        set(value) {
            titleField.currentValue = value
        }

    val isTitleChanged: Boolean get() = titleField.isChanged()

    var body: String
        get() = bodyField.currentValue
        set(value) {
            bodyField.currentValue = value
        }

    val isBodyChanged: Boolean get() = bodyField.isChanged()

    var visibility: PostVisibility
        get() = visibilityField.currentValue
        set(value) {
            visibilityField.currentValue = value
        }

    val isVisibilityChanged: Boolean get() = visibilityField.isChanged()

    var mediaList: List<PostMedia>
        get() = mediaListField.currentValue
        set(value) {
            mediaListField.currentValue = value
        }

    val isMediaListChanged: Boolean get() = mediaListField.isChanged()

    var attachments: List<Attachment>
        get() = attachmentsField.currentValue
        set(value) {
            attachmentsField.currentValue = value
        }

    val isAttachmentsChanged: Boolean get() = attachmentsField.isChanged()

    var isCommentsDisabled: Boolean
        get() = isCommentsDisabledField.currentValue
        set(value) {
            isCommentsDisabledField.currentValue = value
        }
    val isIsCommentsDisabledChanged: Boolean get() = isCommentsDisabledField.isChanged()

    /**
     * Captures each current value together with its change flag at call time. Later setter calls
     * on this object replace the wrappers' values but leave the already-built result untouched.
     */
    fun buildResult(): EditResult {
        return EditResult(
            groupIdField = EditedField(groupId, isGroupIdChanged),
            subgroupIdsField = EditedField(subgroupIds, isSubgroupIdsChanged),
            titleField = EditedField(title, isTitleChanged),
            bodyField = EditedField(body, isBodyChanged),
            visibilityField = EditedField(visibility, isVisibilityChanged),
            mediaListField = EditedField(mediaList, isMediaListChanged),
            attachmentsField = EditedField(attachments, isAttachmentsChanged),
            isCommentsDisabledField = EditedField(isCommentsDisabled, isIsCommentsDisabledChanged),
        )
    }

    /**
     * An immutable result that hides its EditedField wrappers and exposes only values and flags.
     * It can be handed out wherever an EditedPlainPost is expected.
     */
    data class EditResult(
        private val groupIdField: EditedField<String>,
        private val subgroupIdsField: EditedField<Set<String>>,
        private val titleField: EditedField<String>,
        private val bodyField: EditedField<String>,
        private val visibilityField: EditedField<PostVisibility>,
        private val mediaListField: EditedField<List<PostMedia>>,
        private val attachmentsField: EditedField<List<Attachment>>,
        private val isCommentsDisabledField: EditedField<Boolean>,
    ) : EditedPlainPost {
        override val groupId: String get() = groupIdField.value
        val isGroupIdChanged: Boolean get() = groupIdField.isChanged
        override val subgroupIds: Set<String> get() = subgroupIdsField.value
        val isSubgroupIdsChanged: Boolean get() = subgroupIdsField.isChanged
        override val title: String get() = titleField.value
        val isTitleChanged: Boolean get() = titleField.isChanged
        override val body: String get() = bodyField.value
        val isBodyChanged: Boolean get() = bodyField.isChanged
        override val visibility: PostVisibility get() = visibilityField.value
        val isVisibilityChanged: Boolean get() = visibilityField.isChanged
        override val mediaList: List<PostMedia> get() = mediaListField.value
        val isMediaListChanged: Boolean get() = mediaListField.isChanged
        override val attachments: List<Attachment> get() = attachmentsField.value
        val isAttachmentsChanged: Boolean get() = attachmentsField.isChanged
        override val isCommentsDisabled: Boolean get() = isCommentsDisabledField.value
        val isIsCommentsDisabledChanged: Boolean get() = isCommentsDisabledField.isChanged

        /**
         * Matches on the property's name alone, so any KProperty called "title" returns
         * isTitleChanged whatever class it belongs to. For example,
         * isChanged(EditedPlainPost::title) gives the title flag, and a name not listed falls
         * through to false.
         */
        override fun isChanged(field: KProperty<*>): Boolean {
            return when (field.name) {
                EditedPlainPost::groupId.name -> isGroupIdChanged
                EditedPlainPost::subgroupIds.name -> isSubgroupIdsChanged
                EditedPlainPost::title.name -> isTitleChanged
                EditedPlainPost::body.name -> isBodyChanged
                EditedPlainPost::visibility.name -> isVisibilityChanged
                EditedPlainPost::mediaList.name -> isMediaListChanged
                EditedPlainPost::attachments.name -> isAttachmentsChanged
                EditedPlainPost::isCommentsDisabled.name -> isIsCommentsDisabledChanged
                else -> false
            }
        }

        /**
         * Unlike the editable post, this ignores deletion, because the deleted state is not part
         * of EditResult.
         */
        val isChanged: Boolean get() {
            return groupIdField.isChanged || subgroupIdsField.isChanged || titleField.isChanged || bodyField.isChanged ||
                    visibilityField.isChanged || mediaListField.isChanged || attachmentsField.isChanged ||
                    isCommentsDisabledField.isChanged
        }
        val isNotChanged: Boolean get() = !isChanged
    }

    /**
     * Prints the name of each changed field to standard output, one per line, in declaration
     * order. With only title and body changed, the output is "title" and then "body".
     */
    fun dumpChanges() {
        if (isGroupIdChanged) {
            println(this::groupId.name)
        }
        if (isSubgroupIdsChanged) {
            println(this::subgroupIds.name)
        }
        if (isTitleChanged) {
            println(this::title.name)
        }
        if (isBodyChanged) {
            println(this::body.name)
        }
        if (isVisibilityChanged) {
            println(this::visibility.name)
        }
        if (isMediaListChanged) {
            println(this::mediaList.name)
        }
        if (isAttachmentsChanged) {
            println(this::attachments.name)
        }
        if (isIsCommentsDisabledChanged) {
            println(this::isCommentsDisabled.name)
        }
    }
}

/**
 * Works on any EditedPlainPost, not only on an EditResult, and every parameter defaults to the
 * receiver's current value. A field is flagged when its new value differs by equals or when the
 * receiver already reported it as changed. Example: a receiver with title "a" and no title change,
 * copied with title "b", gets the flag true. Copying that result back to "a" keeps the flag true,
 * because the earlier flag is ORed in.
 */
public fun EditedPlainPost.copy(
  groupId: String = this.groupId,
  subgroupIds: Set<String> = this.subgroupIds,
  title: String = this.title,
  body: String = this.body,
  visibility: PostVisibility = this.visibility,
  mediaList: List<PostMedia> = this.mediaList,
  attachments: List<Attachment> = this.attachments,
  isCommentsDisabled: Boolean = this.isCommentsDisabled,
): EditablePlainPost.EditResult {
  // Always builds a fresh EditResult, whatever concrete type the receiver has, so anything
  // specific to the receiver beyond these eight fields is dropped.
  return EditablePlainPost.EditResult(
    groupIdField = EditedField(groupId, this.groupId != groupId || isChanged(EditedPlainPost::groupId)),
    subgroupIdsField = EditedField(
      subgroupIds,
      this.subgroupIds != subgroupIds || isChanged(EditedPlainPost::subgroupIds),
    ),
    titleField = EditedField(
      title,
      this.title != title || isChanged(EditedPlainPost::title),
    ),
    bodyField = EditedField(
      body,
      this.body != body || isChanged(EditedPlainPost::body),
    ),
    visibilityField = EditedField(
      visibility,
      this.visibility != visibility || isChanged(EditedPlainPost::visibility),
    ),
    mediaListField = EditedField(
      mediaList,
      this.mediaList != mediaList || isChanged(EditedPlainPost::mediaList),
    ),
    attachmentsField = EditedField(
      attachments,
      this.attachments != attachments || isChanged(EditedPlainPost::attachments),
    ),
    isCommentsDisabledField = EditedField(
      isCommentsDisabled,
      this.isCommentsDisabled != isCommentsDisabled || isChanged(EditedPlainPost::isCommentsDisabled),
    ),
  )
}
