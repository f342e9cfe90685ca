/*
 * Keeps one ResourceLiveData per chat thread gid, loaded from the chat thread DAO under a
 * chat_threads invalidation path and fetched from chatApi only when nothing is stored. Listening
 * starts once the first live data is built. Thread-change events invalidate every held thread.
 * Profile events do the same only when the model is constructed with isTrackingOnProfiles. A
 * single-profile change touches only loaded threads that contain that participant.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.bellenor.controller.api.chatApi
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.controller.events.profiles.ProfileChangedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.ChatThread
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData

/**
 * Maintain a list of live data of everything related to a list of chat threads.
 */
class ChatThreadViewModel(private val isTrackingOnProfiles: Boolean = false) :
    EventListenViewModel() {

    /**
     * A factory is needed to pass the constructor flag; it returns a ChatThreadViewModel whatever
     * modelClass is asked for.
     */
    class Factory(private val isTrackingOnProfiles: Boolean = false) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChatThreadViewModel(isTrackingOnProfiles) as T
        }
    }

    private val chatThreadProvider =
        ResourceLiveDataProvider<String, ChatThread> {
            // This runs inside the provider's factory lambda, so listening starts with the first
            // live data built.
            startListening()
            createLiveData(it)
        }

    private fun createLiveData(chatThreadGid: String): ResourceLiveData<ChatThread> {
        return DataInvalidationTracker.createResourceLiveData(
            viewModelScope,
            "chat_threads".path(chatThreadGid),
            ChatThreadNetworkFetcher(chatThreadGid, this)
        ) {
            DaoManager.getChatThreadDao().get(chatThreadGid, -1)
        }
    }

    fun getData(key: String): ResourceLiveData<ChatThread> {
        return chatThreadProvider[key]
    }

    val keys
        get() = chatThreadProvider.keys

    fun invalidate(key: String, network: Boolean = false) {
        // A key with no live data is ignored; network defaults to false, and onEvent relies on
        // that default.
        peekData(key)?.invalidate(network)
    }

    override fun onEvent(event: Event) {
        // Events whose source is this model do not cause it to invalidate itself.
        if (event.source == this) return

        when (event.type()) {
            Event.EventType.CHAT_THREADS_CHANGED -> keys.forEach {
                invalidate(it)
            }
            Event.EventType.PROFILES_CHANGED -> if (isTrackingOnProfiles) {
                keys.forEach {
                    invalidate(it)
                }
            }
            Event.EventType.PROFILE_CHANGED -> if (isTrackingOnProfiles) {
                val profileGid = (event as ProfileChangedEvent).profileGid

                // Only threads whose data is loaded are checked; for example, with three held
                // threads, one unloaded and one containing the profile, only that one is
                // invalidated.
                chatThreadProvider.resources
                    .mapNotNull { it.data }
                    .filter { it.containsParticipant(profileGid) }
                    .forEach {
                        invalidate(it.gid)
                    }
            }
            else -> Unit
        }
    }

    fun peekData(key: String): ResourceLiveData<ChatThread>? {
        return chatThreadProvider.peek(key)
    }

    private class ChatThreadNetworkFetcher(
        private val chatThreadGid: String,
        private val caller: Any?
    ) :
        NetworkFetcher<ChatThread> {
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): ChatThread? {
            return chatApi.retrieveChatThread(chatThreadGid, caller, callBeforeSave)
        }

        /**
         * The network is used only when the DAO returned nothing; a stored thread is refreshed
         * only through invalidation.
         */
        override fun isNetworkFetchRequired(data: ChatThread?) = data == null
    }

}
