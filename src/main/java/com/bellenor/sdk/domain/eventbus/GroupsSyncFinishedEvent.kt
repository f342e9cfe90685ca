package com.bellenor.sdk.domain.eventbus

/** Groups Have Finished Syncing */
class GroupsSyncFinishedEvent : GroupEvent(Event.EventType.GROUPS_SYNC_FINISHED)
