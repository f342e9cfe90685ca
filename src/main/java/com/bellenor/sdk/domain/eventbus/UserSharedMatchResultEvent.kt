/*
 * Carries no payload and is posted with USER origin like every UserTriggerEvent.
 */
package com.bellenor.sdk.domain.eventbus

class UserSharedMatchResultEvent : UserTriggerEvent()
