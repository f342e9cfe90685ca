/*
 * Base Event for group kinds, fixing the Group category and system origin.
 */
package com.bellenor.sdk.domain.eventbus

abstract class GroupEvent(type: EventType) : Event(type, EventCategories.Group)
