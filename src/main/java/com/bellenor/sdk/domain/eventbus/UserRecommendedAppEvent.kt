/*
 * A UserTriggerEvent subtype that adds no fields or behavior.
 */
package com.bellenor.sdk.domain.eventbus

class UserRecommendedAppEvent : UserTriggerEvent()
