/*
 * Read-only view of the fields a plain post edit carries: target group and subgroups, text,
 * visibility, media, attachments and the comments switch.
 */
package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.EditedRequest
import com.bellenor.sdk.domain.model.attachment.Attachment

interface EditedPlainPost : EditedRequest {
    val groupId: String
    val subgroupIds: Set<String>
    val title: String
    val body: String
    val visibility: PostVisibility
    val mediaList: List<PostMedia>
    val attachments: List<Attachment>
    val isCommentsDisabled: Boolean
}
