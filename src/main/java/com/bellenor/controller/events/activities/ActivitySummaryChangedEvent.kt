package com.bellenor.controller.events.activities

import com.bellenor.sdk.domain.eventbus.Event

/**
 * Event triggered when an activity summary has changed.
 */
class ActivitySummaryChangedEvent
/**
 * Initialize a new activity change event
 *
 * @param activityGid the activity Globally unique Id
 * @param changeType  the type of change
 */
    (
    /**
     * @return activity global unique Id
     */
    val activityGid: String,
    /**
     * @return the change type
     */
    val changeType: ChangeType
) : Event(Event.EventType.ACTIVITY_SUMMARY_CHANGED) {
    /**
     * Enum listing the types of change on an activity summary.
     */
    enum class ChangeType {
        /**
         * Change on read status
         */
        READ_STATUS,

        /**
         * Change on ack status
         */
        ACK_STATUS
    }
}
