/*
 * Signals that uploading the post with this gid failed.
 */
package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event

class PostUploadFailedEvent(postGid: String) : BaseSinglePostEvent(Event.EventType.POST_UPLOAD_FAILED, postGid)
