/*
 * Open base for group events that exposes a nullable, mutable groupGid as a Java field.
 */
package com.bellenor.controller.events.groups

import com.bellenor.sdk.domain.eventbus.Event
import kotlin.jvm.JvmField

open class BaseGroupEvent(type: Event.EventType, @JvmField var groupGid: String?) : Event(type)
