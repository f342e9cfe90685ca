/*
 * Lists fourteen uses for an uploaded file, each naming where it goes and what kind it is.
 */
package com.bellenor.sdk.domain.model.upload

enum class UploadUsage {
    PROFILE_IMAGE,
    GROUP_IMAGE,
    POST_IMAGE,
    POST_VIDEO,
    POST_ATTACHMENT,
    CHAT_IMAGE,
    CHAT_ATTACHMENT,
    MEMBER_IMAGE,
    EVENT_IMAGE,
    EVENT_ATTACHMENT,
    COMMENT_IMAGE,
    GROUP_FILE,
    CAMPAIGN_SELLER_IMAGE,
    CORNER_FILE
}
