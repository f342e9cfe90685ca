/*
 * Keeps an in-memory map from chat group id to its age eligibility, so callers can store a result
 * once and read it back later. Entries are dropped when group events arrive from the system event
 * bus, and the whole map is emptied whenever the app state turns to BACKGROUND. Every read and
 * write locks on the map itself, because the bus listener and the state collector may run on other
 * threads than the callers.
 */
package com.bellenor.sdk.data.cache

import com.bellenor.sdk.data.network.model.chat.ApiChatAgeEligibility
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent
import com.bellenor.sdk.domain.eventbus.GroupsChangedEvent
import com.bellenor.sdk.platform.AppStateMonitor
import com.bellenor.sdk.util.eventbus.EventBus
import com.bellenor.sdk.util.eventbus.EventBusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal object ManagedCache {

    /**
     * A cache for chatGroup age restrictions, mapping a groupId to
     * ApiChatAgeEligibility
     */
    private val chatGroupEligibility = HashMap<String, ApiChatAgeEligibility>()

    /**
     * Runs on first access to the object, so the listener and the collector exist only once
     * something has touched ManagedCache.
     */
    init {
        EventBus.prependListener(
            EventBusEvent.Origin.SYSTEM,
            arrayOf(EventCategories.Group)
        ) { event ->
            handleGroupEvent(event)
        }
        // Collects app state for the life of the process; each BACKGROUND emission empties the
        // cache.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            AppStateMonitor.state.collectLatest { appState ->
                if (appState == AppStateMonitor.AppState.BACKGROUND) {
                    clear()
                }
            }
        }
    }

    private fun handleGroupEvent(event: EventBusEvent) {
        when (event) {
            is GroupsChangedEvent -> synchronized(chatGroupEligibility) {
                // This event names no single group, so every entry is dropped.
                chatGroupEligibility.clear()
            }
            is GroupChangedEvent -> synchronized(chatGroupEligibility) {
                // Only this group's entry is removed; lookups for it return null until it is
                // cached again.
                chatGroupEligibility.remove(event.groupId)
            }
            is GroupDeletedEvent -> synchronized(chatGroupEligibility) {
                chatGroupEligibility.remove(event.groupId)
            }
            else -> Unit
        }
    }

    fun cacheChatGroupEligibility(groupId: String, eligibility: ApiChatAgeEligibility) {
        synchronized(chatGroupEligibility) {
            // A second call for the same groupId overwrites the earlier eligibility.
            chatGroupEligibility[groupId] = eligibility
        }
    }

    fun clear() {
        synchronized(chatGroupEligibility) {
            chatGroupEligibility.clear()
        }
    }

    fun getChatGroupEligibility(groupId: String): ApiChatAgeEligibility? {
        return synchronized(chatGroupEligibility) {
            // Null means nothing was cached, or the entry was dropped by a group event or by
            // backgrounding.
            chatGroupEligibility[groupId]
        }
    }
}
