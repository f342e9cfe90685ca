/*
 * Post-upload timeout event that hands the POST_UPLOAD_TIMEOUT type and the post gid to
 * BaseSinglePostEvent.
 */
package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event

public class PostUploadTimeoutEvent(postGid: String) : BaseSinglePostEvent(Event.EventType.POST_UPLOAD_TIMEOUT, postGid)
