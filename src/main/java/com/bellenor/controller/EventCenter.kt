/*
 * Fans events out to registered listeners on the main thread. Events from EventDispatcher, or
 * those passed to dispatchEvent, reach the inner EventSource, which calls notifyEvent directly on
 * the main thread or posts the call there from any other thread. interceptEvent always returns
 * false, so every event reaches every listener.
 */
package com.bellenor.controller

import androidx.annotation.MainThread
import com.bellenor.controller.business.EventDispatcher
import com.bellenor.controller.events.EventListener
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.utils.Logger
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic

object EventCenter {
    private const val TAG = "EventCenter"

    private val eventSource: EventSource = EventSource()
    /**
     * The copy-on-write list lets listeners add or remove themselves during a notification; that
     * loop keeps going over the old snapshot.
     */
    private val eventListeners: CopyOnWriteArrayList<EventListener> = CopyOnWriteArrayList()

    /**
     * The object registers with EventDispatcher when it is first accessed, and events sent before
     * then do not reach it.
     */
    init {
        EventDispatcher.addEventListener(eventSource)
    }

    private fun interceptEvent(event: Event): Boolean {
        return false
    }

    @MainThread
    private fun notifyEvent(event: Event) {
        if (!interceptEvent(event)) {
            for (listener in eventListeners) {
                listener.onEvent(event)
            }
        }
    }

    @JvmStatic
    val instance: EventCenter
        get() = EventCenter

    fun addEventListener(l: EventListener) {
        if (Logger.isEnabled() && eventListeners.contains(l)) {
            Logger.loge(TAG, "add event listener more than once", RuntimeException())
        }
        // Duplicates are still added and are only logged when logging is on, so a listener added
        // twice gets each event twice.
        eventListeners.add(l)
    }

    fun clear() {
        eventListeners.clear()
    }

    fun dispatchEvent(event: Event) {
        eventSource.onEvent(event)
    }

    fun removeEventListener(l: EventListener) {
        // Removes one registration only; a listener added twice stays registered once.
        eventListeners.remove(l)
    }

    class EventSource : EventListener {

        override fun onEvent(event: Event) {
            if (com.bellenor.Runtime.isMainThread()) {
                EventCenter.notifyEvent(event)
            } else {
                com.bellenor.Runtime.postToMainThread {
                    EventCenter.notifyEvent(event)
                }
            }
        }
    }
}
