package com.bellenor.sdk.domain.eventbus

/**
 * Unlike BellenorCreatedEvent, this has USER origin and no bellenor id attached.
 */
class UserCreatedBellenorEvent : UserTriggerEvent()
