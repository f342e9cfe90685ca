package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.attachment.Attachment

/**
 * Returns an edit result rather than a new post. Each argument is paired with a changed flag, so
 * callers can tell which fields moved.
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
  // A flag is set when the value differs from the receiver's by equals, or when isChanged already
  // reports that field. A value set back to the old one therefore stays flagged in that case.
  return EditablePlainPost.EditResult(
    groupId = EditedField(groupId, this.groupId != groupId || isChanged(EditedPlainPost::groupId)),
    subgroupIds = EditedField(
      subgroupIds,
      this.subgroupIds != subgroupIds || isChanged(EditedPlainPost::subgroupIds),
    ),
    title = EditedField(
      title,
      this.title != title || isChanged(EditedPlainPost::title),
    ),
    body = EditedField(
      body,
      this.body != body || isChanged(EditedPlainPost::body),
    ),
    visibility = EditedField(
      visibility,
      this.visibility != visibility || isChanged(EditedPlainPost::visibility),
    ),
    mediaList = EditedField(
      mediaList,
      this.mediaList != mediaList || isChanged(EditedPlainPost::mediaList),
    ),
    attachments = EditedField(
      attachments,
      this.attachments != attachments || isChanged(EditedPlainPost::attachments),
    ),
    isCommentsDisabled = EditedField(
      isCommentsDisabled,
      this.isCommentsDisabled != isCommentsDisabled || isChanged(EditedPlainPost::isCommentsDisabled),
    ),
  )
}
