/*
 * Holds no data and takes its USER origin from the sealed UserTriggerEvent.
 */
package com.bellenor.sdk.domain.eventbus

class UserRatedAppEvent : UserTriggerEvent()
