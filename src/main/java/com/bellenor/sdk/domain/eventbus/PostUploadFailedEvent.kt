package com.bellenor.sdk.domain.eventbus

/** A Post Has Failed To Upload */
class PostUploadFailedEvent(val postId: String) : PostEvent(Event.EventType.POST_UPLOAD_FAILED)
