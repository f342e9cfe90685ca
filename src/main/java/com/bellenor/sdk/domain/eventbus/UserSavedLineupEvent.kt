/*
 * UserTriggerEvent with no fields, told apart from the others only by its type.
 */
package com.bellenor.sdk.domain.eventbus

class UserSavedLineupEvent : UserTriggerEvent()
