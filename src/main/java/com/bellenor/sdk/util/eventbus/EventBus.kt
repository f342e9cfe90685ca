package com.bellenor.sdk.util.eventbus

import android.os.Build
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.Refreshable
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An evented message bus.
 *
 * The event bus manages a collection of listeners and delivers events to them.
 */
object EventBus {
    /**
     * With SupervisorJob, one failed delivery coroutine does not cancel the scope for later posts.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Lists all event bus listeners. */
    private val listeners = CopyOnWriteArrayList<ListenerWrapper>()

    /**
     * Sends an event to all listeners.
     *
     * Returns immediately, delivery of the event is scheduled on a background dispatcher.
     *
     * Events are posted asynchronously.
     *
     * @param event This event is received by listeners.
     */
    @JvmStatic
    fun post(event: EventBusEvent) {
        coroutineScope.launch {
            // Iteration works on a snapshot of the list, so listeners added or removed during
            // delivery do not affect this pass. Each post runs in its own coroutine on
            // Dispatchers.Default, so two posts may reach listeners in either order.
            for (l in listeners) {
                l.onEvent(event)
            }
        }
    }

    /**
     * Sends an event to all listeners.
     *
     * Send returns after the event is delivered to all listeners.
     *
     * Events are posted synchronously.
     *
     * @param event This event is received by listeners.
     */
    @JvmStatic
    fun send(event: EventBusEvent) {
        // Delivery runs on the caller's thread, in list order.
        for (l in listeners) {
            l.onEvent(event)
        }
    }

    /**
     * Verifies that a listener has not been registered yet.
     */
    private fun checkListener(listener: EventBusListener) {
        // Matching uses equals, so a listener equal to a registered one is also rejected.
        if (listeners.firstOrNull { l -> l.listener == listener } != null) {
            throw IllegalStateException("Listener $listener is already added")
        }
    }

    /**
     * Subscribes a listener to events matching the given origin and categories.
     *
     * @param listener The listener to be added, must not be already added.
     */
    @JvmOverloads
    fun addListener(
        origin: EventBusEvent.Origin = EventBusEvent.Origin.ANY,
        categories: Array<EventBusEvent.Category>? = null,
        listener: EventBusListener
    ) {
        checkListener(listener)
        listeners.add(ListenerWrapper(listener, origin, categories))
    }

    /**
     * Adds a listener **first**, so it receives events before subsequently added listeners.
     *
     * @param listener This listener will get the events matching the given origin and categories.
     */
    fun prependListener(
        origin: EventBusEvent.Origin = EventBusEvent.Origin.ANY,
        categories: Array<EventBusEvent.Category>? = null,
        listener: EventBusListener
    ) {
        checkListener(listener)
        listeners.add(0, ListenerWrapper(listener, origin, categories))
    }

    /**
     * Removes a listener from the bus.
     *
     * If the listener was not added, nothing happens. It is safe to call this
     * method several times in a row.
     *
     * @param listener The listener to remove.
     */
    fun removeListener(listener: EventBusListener) {
        // Below 26 only the first match is removed. checkListener keeps wrappers unique, so at
        // most one can match.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            listeners
                .firstOrNull { l -> l.listener == listener }
                ?.let { listeners.remove(it) }
        } else {
            listeners.removeIf { l -> l.listener == listener }
        }
    }

    /**
     * Emits the events matching the given origin and categories while the flow is collected.
     */
    fun observe(
        origin: EventBusEvent.Origin = EventBusEvent.Origin.SYSTEM,
        categories: Array<EventBusEvent.Category>? = null
    ): Flow<EventBusEvent> = flow {
        val channel = Channel<EventBusEvent>(Channel.UNLIMITED)
        // trySend on an unlimited channel never suspends, so a synchronous send on the bus is not
        // held up by a slow collector.
        val listener = EventBusListener { event -> channel.trySend(event) }
        addListener(origin, categories, listener)
        try {
            for (event in channel) {
                emit(event)
            }
        } finally {
            // This runs on completion or cancellation of the collector, so the listener does not
            // stay registered after collection ends.
            removeListener(listener)
        }
    }

    /**
     * Emits the events of the given origin and category while the flow is collected.
     */
    fun observe(
        origin: EventBusEvent.Origin = EventBusEvent.Origin.SYSTEM,
        category: EventBusEvent.Category
    ): Flow<EventBusEvent> = observe(origin, arrayOf(category))

    /**
     * Emits the result of [compute] once on collection and again each time an event
     * accepted by [isInvalidated] arrives, as long as [isReady] holds.
     */
    fun <T> observe(
        origin: EventBusEvent.Origin = EventBusEvent.Origin.SYSTEM,
        categories: Array<EventBusEvent.Category>? = null,
        computeContext: CoroutineContext = Dispatchers.IO,
        compute: suspend () -> T,
        isReady: () -> Boolean = { true },
        isInvalidated: (EventBusEvent) -> Boolean
    ): RefreshableFlow<T> {
        // Conflated: invalidations arriving before the next computation collapse into one
        val channels = CopyOnWriteArrayList<Channel<Unit>>()
        val flow = flow<T> {
            val channel = Channel<Unit>(Channel.CONFLATED)
            channels.add(channel)
            val refreshable = object : Refreshable {
                override fun invalidate() {
                    if (isReady()) {
                        channel.trySend(Unit)
                    }
                }
            }
            val listener = object : EventBusListener {
                override fun onEvent(event: EventBusEvent) {
                    if (isInvalidated(event)) {
                        refreshable.invalidate()
                    }
                }
            }
            // The signal is queued before registering, so the first value is computed once on
            // collection. If isReady is false at this point, nothing is emitted until a later
            // invalidation.
            refreshable.invalidate()
            addListener(origin, categories, listener)
            try {
                for (signal in channel) {
                    // A signal taken while not ready is dropped, not retried.
                    if (isReady()) {
                        try {
                            val value = if (computeContext != EmptyCoroutineContext &&
                                computeContext != Dispatchers.Unconfined
                            ) {
                                // EmptyCoroutineContext and Dispatchers.Unconfined would not move
                                // the work to another thread, so compute runs directly in the
                                // collector's context.
                                withContext(computeContext) { compute() }
                            } else {
                                compute()
                            }
                            emit(value)
                        } catch (ex: CancellationException) {
                            throw ex
                        } catch (ex: Throwable) {
                            // A failing compute emits nothing for that signal, and the flow keeps
                            // waiting for the next one.
                            Logger.error("RefreshableFlow", "compute error", ex)
                        }
                    }
                }
            } finally {
                removeListener(listener)
                channels.remove(channel)
            }
        }
        return object : RefreshableFlow<T>, Flow<T> by flow {
            override fun invalidate() {
                // Explicit invalidation skips the isReady check here, but the loop still checks
                // isReady before computing. Each collection of the returned flow has its own
                // channel, so every active collection is signalled.
                channels.forEach { it.trySend(Unit) }
            }
        }
    }

    /**
     * Same as the multi-category variant, restricted to a single category.
     */
    fun <T> observe(
        origin: EventBusEvent.Origin = EventBusEvent.Origin.SYSTEM,
        category: EventBusEvent.Category,
        computeContext: CoroutineContext = Dispatchers.IO,
        compute: suspend () -> T,
        isReady: () -> Boolean = { true },
        isInvalidated: (EventBusEvent) -> Boolean
    ): RefreshableFlow<T> =
        observe(origin, arrayOf(category), computeContext, compute, isReady, isInvalidated)

    /** Wraps a listener, with an origin and a category filter. */
    class ListenerWrapper {
        /** The wrapped listener */
        val listener: EventBusListener
        /** Applies to events with this origin. */
        val origin: EventBusEvent.Origin
        /** Applies to events belonging to those category or categories. */
        val categories: Array<EventBusEvent.Category>?

        /** Constructor. */
        constructor(
            listener: EventBusListener,
            origin: EventBusEvent.Origin,
            categories: Array<EventBusEvent.Category>?
        ) {
            this.listener = listener
            this.origin = origin
            this.categories = categories
        }

        /**
         * Delivers the event to the listener.
         *
         * Errors thrown by the listener are logged and not propagated.
         *
         * @param event The event.
         */
        fun onEvent(event: EventBusEvent) {
            // A listener with origin ANY accepts every event origin.
            if (origin != EventBusEvent.Origin.ANY && origin != event.origin) {
                return
            }
            // Null or empty categories mean the listener accepts every category. Otherwise one
            // shared category is enough: a listener with [A, B] gets an event with [B, C].
            if (!categories.isNullOrEmpty()) {
                // Listener restricts only to certain categories
                if (event.categories.isNullOrEmpty()) {
                    // An event without categories reaches only listeners that have no category
                    // filter.
                    return
                }
                if (categories.none { it in event.categories }) {
                    return
                }
            }
            try {
                listener.onEvent(event)
            } catch (ex: Throwable) {
                Logger.error("EventBus", "Error delivering event $event to listener", ex)
            }
        }
    }

}
