package com.bellenor.controller.events.groups

import com.bellenor.controller.events.Event
import kotlin.jvm.JvmField

/**
 * groupGid is nullable and mutable, and subclasses pass it through unchanged.
 */
open class BaseGroupEvent(type: Event.EventType, @JvmField var groupGid: String?) : Event(type)
