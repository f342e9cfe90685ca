/*
 * Relays each event that EventBus delivers to the registered EventListener objects. For Event
 * instances with a route in DataInvalidation.legacyEventRoute, it also notifies
 * DataInvalidationTracker. dispatchEvent only hands events to EventBus, so listeners see them when
 * the bus calls the handler registered at object init. createFlow reuses the same listener list:
 * each collection registers its own listener and trigger channel, recomputes on each trigger, and
 * unregisters when collection ends.
 */
package com.bellenor.controller.business

import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.events.EventListener
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.sdk.domain.eventbus.CompatEvent
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.Refreshable
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
object EventDispatcher {
    /**
     * Iteration in notifyEvent works on a snapshot, so flow collectors can add or remove listeners
     * from other threads during a dispatch.
     */
    private val listeners = CopyOnWriteArrayList<EventListener>()

    init {
        // Runs once, on first access of the object, and is the only path into notifyEvent.
        EventBus.addListener { notifyEvent(it) }
    }

    @JvmStatic
    val instance: EventDispatcher
        get() = this

    private fun notifyEvent(event: EventBusEvent) {
        // Non-Event bus events are wrapped in CompatEvent so listeners always get an Event; the
        // tracker step below still tests the unwrapped original.
        val bellenorEvent = if (event is Event) event else CompatEvent(event)

        // 分发给监听器
        for (listener in listeners) {
            listener.onEvent(bellenorEvent)
        }

        // 同时通知 tracker（仅对 Event）
        if (event is Event) {
            // Keyed by event type; a found route converts the event into the argument
            // notifyObserver takes.
            val route = DataInvalidation.legacyEventRoute[event.type()]
            if (route != null) {
                DataInvalidationTracker.notifyObserver(route(event))
            }
        }
    }

    fun dispatchEvent(event: EventBusEvent) {
        EventBus.send(event)
    }

    fun addEventListener(listener: EventListener) {
        // A duplicate is only logged, so a listener added twice is notified once per event and one
        // removeEventListener detaches it.
        if (listeners.contains(listener)) {
            Log.w("EventDispatcher", "Listener: Object of ${listener.javaClass.name} added more than once, size=${listeners.size}")
        } else {
            listeners.add(listener)
        }
    }

    fun removeEventListener(listener: EventListener) {
        listeners.remove(listener)
    }

    /**
     * 创建响应式 Flow,invalidate 后自动重算
     *
     * @param computeContext compute 执行的调度器,默认 empty(不切,用 collect 端的 collectContext)
     * @param compute 计算逻辑,在 computeContext 执行
     * @param isReady 前置条件,false 时 invalidate 不触发
     * @param isInvalidated 判定 event 是否需要刷新
     */
    fun <T> createFlow(
        computeContext: CoroutineContext = EmptyCoroutineContext,
        compute: suspend () -> T,
        isReady: () -> Boolean,
        isInvalidated: (Event) -> Boolean,
    ): RefreshableFlow<T> {
        // Shared by all active collections of the returned flow so the outer invalidate can wake
        // each of them.
        val triggers = CopyOnWriteArrayList<Channel<Unit>>()
        val flow = flow<T> {
            // CONFLATED holds at most one pending signal, so five invalidations arriving during
            // one compute cause a single recompute afterwards.
            val trigger = Channel<Unit>(Channel.CONFLATED)
            val refreshable = object : Refreshable {
                override fun invalidate() {
                    if (isReady()) trigger.trySend(Unit)
                }
            }
            val listener = object : EventListener {
                override fun onEvent(event: Event) {
                    if (isInvalidated(event)) refreshable.invalidate()
                }
            }
            // Queues the first compute before listening, so a collector gets an initial value if
            // isReady is true now; if false, nothing emits until a later event or invalidate finds
            // it ready.
            refreshable.invalidate()               // 初始值触发
            addEventListener(listener)
            triggers.add(trigger)
            try {
                for (unit in trigger) {
                    // Readiness is checked again here because it may have changed since the signal
                    // was sent.
                    if (!isReady()) continue
                    // A failing compute is logged and the loop keeps waiting for the next
                    // trigger.
                    runCatching {
                        // Switches context only for a real dispatcher; an empty context or
                        // Unconfined runs compute in the collector's context.
                        val value = if (computeContext !== EmptyCoroutineContext && computeContext !== Dispatchers.Unconfined) {
                            withContext(computeContext) { compute() }
                        } else {
                            compute()
                        }
                        value
                    }.onSuccess { emit(it) }
                        .onFailure { Logger.error("RefreshableFlow", "compute error", it) }
                }
            } finally {
                removeEventListener(listener)     // collect 抛出 / 取消 / 上游完成都保证摘除
                triggers.remove(trigger)
            }
        }
        return object : RefreshableFlow<T> {
            override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
            /**
             * Signals every live collection without checking isReady; the loop's own isReady check
             * still skips the compute.
             */
            override fun invalidate() { triggers.forEach { it.trySend(Unit) } }
        }
    }
}
