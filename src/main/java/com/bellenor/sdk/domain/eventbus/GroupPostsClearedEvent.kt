/*
 * PostsClearedEvent for one group id, passing its parent an empty set.
 */
package com.bellenor.sdk.domain.eventbus

class GroupPostsClearedEvent(val groupId: String) : PostsClearedEvent(emptySet())
