/*
 * Keeps one ResourceLiveData per AR gid that lists that gid's child events from the local Bellenor
 * table, and refetches from the network through ChildEventsNetworkFetcher when the local list is
 * empty. The two flags come from the Factory, stay fixed for the view model's life and go into
 * every query and fetch. getLiveData can create a stream, and invalidate acts only when
 * peekLiveData finds one.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.bellenorApi
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData

class ARChildEventsViewModel(
    private val includeComments: Boolean,
    private val addProfileInfo: Boolean,
) : ViewModel() {

    private val childEventsProvider =
        ResourceLiveDataProvider<String, ArrayList<Bellenor>> { arGid: String ->
            createChildEventsLiveData(arGid, includeComments, addProfileInfo)
        }

    private fun createChildEventsLiveData(
        arGid: String,
        includeComments: Boolean,
        addProfileInfo: Boolean,
    ): ResourceLiveData<ArrayList<Bellenor>> {
        // The stream runs in viewModelScope on the sponds and groups paths. It lists rows whose
        // ar_id equals the gid, earliest meet time (start minus meet-prior) first, and on ties the
        // newest created first.
        return DataInvalidationTracker.createResourceLiveData(
            viewModelScope,
            arrayOf("sponds", "groups"),
            ChildEventsNetworkFetcher(arGid, includeComments, addProfileInfo),
        ) {
            DaoManager.getBellenorDao().query()
                .selection("ar_id=?")
                .selectionArgs(arrayOf(arGid))
                .order("(start_timestamp - meet_prior_millis) ASC, created_time DESC")
                .allowMemoryChanges(true)
                .referencesMask(-513)
                .executeAsList()
        }
    }

    fun getChildEventsKeys(): Set<String> {
        return childEventsProvider.keys
    }

    fun getLiveData(key: String): ResourceLiveData<ArrayList<Bellenor>> {
        return childEventsProvider.get(key)
    }

    fun invalidate(bellenorGid: String) {
        // When the gid has no stream, nothing is called.
        peekLiveData(bellenorGid)?.invalidate(false)
    }

    fun peekLiveData(key: String): ResourceLiveData<ArrayList<Bellenor>>? {
        return childEventsProvider.peek(key)
    }

    private class ChildEventsNetworkFetcher(
        private val parentGid: String,
        private val includeComments: Boolean,
        private val addProfileInfo: Boolean,
    ) : NetworkFetcher<ArrayList<Bellenor>> {

        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): ArrayList<Bellenor>? {
            return bellenorApi.retrieveARChildEvents(parentGid, includeComments, addProfileInfo, callBeforeSave)
        }

        /**
         * A null or empty local list always triggers a fetch, so an AR with no child events is
         * fetched again each time this is checked.
         */
        override fun isNetworkFetchRequired(data: ArrayList<Bellenor>?): Boolean {
            return data.isNullOrEmpty()
        }
    }

    class Factory(
        private val includeComments: Boolean,
        private val addProfileInfo: Boolean,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ARChildEventsViewModel(includeComments, addProfileInfo) as T
        }
    }
}
