/*
 * Empty UserTriggerEvent subclass, so its type is the only signal it carries.
 */
package com.bellenor.sdk.domain.eventbus

class UserCreatedPostEvent : UserTriggerEvent()
