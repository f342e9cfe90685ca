/*
 * Dispatched by SyncUnansweredPaymentsTask once every page of unanswered payments has been saved.
 */
package com.bellenor.controller.events.posts

import com.bellenor.sdk.domain.eventbus.Event

class UnansweredPaymentsSyncedEvent : Event(Event.EventType.UNANSWERED_PAYMENTS_SYNCED)
