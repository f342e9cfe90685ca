/*
 * Event for a newly created group resource; the resource is held as Any, and groupId is read from
 * it at each access.
 */
package com.bellenor.controller.events.files

import com.bellenor.model.pojo.GroupResource
import com.bellenor.model.pojo.UploadedFile
import com.bellenor.sdk.domain.eventbus.Event

class GroupResourceCreatedEvent(val resource: Any) :
    Event(Event.EventType.GROUP_RESOURCE_CREATED) {
    val groupId: String?
        get() {
            // Only GroupResource and UploadedFile expose a group id here; any other object yields
            // null, so listeners must handle a missing id.
            if (resource is GroupResource) {
                return resource.groupId
            } else if (resource is UploadedFile) {
                return resource.groupId
            }
            return null
        }

}
