/*
 * UserTriggerEvent with no fields, so it carries USER origin and no data.
 */
package com.bellenor.sdk.domain.eventbus

class UserAcceptedTaskEvent : UserTriggerEvent()
