/*
 * Bus event of type PROFILE_CHANGED carrying a nullable profile gid, which @JvmField exposes to
 * Java as a plain field.
 */
package com.bellenor.controller.events.profiles

import com.bellenor.sdk.domain.eventbus.Event

import kotlin.jvm.JvmField

public class ProfileChangedEvent(@JvmField public val profileGid: String?) : Event(Event.EventType.PROFILE_CHANGED)
