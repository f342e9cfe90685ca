/*
 * Event carrying one changed GroupFolder, posted under the GROUP_FOLDER_CHANGED event type.
 */
package com.bellenor.controller.events.files

import com.bellenor.model.pojo.GroupFolder
import com.bellenor.sdk.domain.eventbus.Event

class GroupFolderChangedEvent(val folder: GroupFolder) :
    Event(Event.EventType.GROUP_FOLDER_CHANGED)
