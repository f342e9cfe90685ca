/*
 * Carries no fields and takes its USER origin from UserTriggerEvent.
 */
package com.bellenor.sdk.domain.eventbus

class UserCreatedPollEvent : UserTriggerEvent()
