package com.bellenor.sdk.domain.eventbus

import kotlin.jvm.JvmField

/**
 * Something Has Changed Related To A Group
 *
 * @param groupGid The Change Group's GID
 */
abstract class SingleGroupEvent(eventType: Event.EventType, @JvmField val groupGid: String) : GroupEvent(eventType) {
  /**
   * Get Change Group's GID
   *
   * @return The Changed Group's GID
   */
  val groupId: String get() = groupGid
}
