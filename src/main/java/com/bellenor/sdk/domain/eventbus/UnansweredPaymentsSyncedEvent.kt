/*
 * Event of type UNANSWERED_PAYMENTS_SYNCED that carries no payload and is built on the Event base.
 */
package com.bellenor.sdk.domain.eventbus

class UnansweredPaymentsSyncedEvent : Event(Event.EventType.UNANSWERED_PAYMENTS_SYNCED)
