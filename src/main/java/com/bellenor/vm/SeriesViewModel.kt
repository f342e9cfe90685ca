/*
 * Keeps one Series resource for each series gid. It is recomputed from the DAO, with memory
 * changes applied, whenever its "series" path or "groups" is invalidated, and it is fetched from
 * the network only when nothing is stored. Event listening starts when a resource is created.
 * Group change or delete events then invalidate every loaded series in that group.
 */
package com.bellenor.vm

import androidx.lifecycle.viewModelScope

import com.bellenor.controller.api.seriesApi
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Series
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.SingleGroupEvent

class SeriesViewModel : EventListenViewModel() {

    private val provider =
        ResourceLiveDataProvider<String, Series>({ startListening(); createLiveData(it) })

    private fun createLiveData(seriesGid: String): ResourceLiveData<Series> {
        val fetcher = SeriesNetworkFetcher(seriesGid, this)

        return DataInvalidationTracker.createResourceLiveData(
            scope = viewModelScope,
            paths = arrayOf("series".path(seriesGid), "groups"),
            networkFetcher = fetcher,
            computeFunction = { DaoManager.getSeriesDao().get(seriesGid, -1).also { DaoManager.getSeriesDao().applyMemoryChanges(it) } }
        )
    }

    fun getData(key: String): ResourceLiveData<Series> = provider[key]

    fun getKeys(): Set<String> = provider.keys

    fun peekData(key: String): ResourceLiveData<Series>? = provider.peek(key)

    fun invalidate(key: String, network: Boolean = false) {
        // Goes through peekData, which may return null for a key with no resource; the call then
        // does nothing.
        peekData(key)?.invalidate(network)
    }

    override fun onEvent(event: Event) {
        // Events whose source is this view model are skipped. For group events, only resources
        // whose data has loaded are checked, and a matching groupGid invalidates that series by
        // its gid, without forcing a network fetch.
        if (event.source != this)
            when (event.type()) {
                Event.EventType.GROUP_CHANGED, Event.EventType.GROUP_DELETED -> {
                    val groupGid = (event as SingleGroupEvent).groupGid
                    provider.resources.mapNotNull { it.data }.forEach {
                        if (it.groupGid == groupGid) {
                            invalidate(it.gid)
                        }
                    }
                }

                else -> {
                }
            }
    }

    private class SeriesNetworkFetcher(
        val seriesGid: String,
        val caller: Any?,
    ) : NetworkFetcher<Series> {
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit) =
            seriesApi.retrieveSeries(gid = seriesGid, caller = caller, callBeforeSave = callBeforeSave)

        override fun isNetworkFetchRequired(data: Series?) = data == null
    }
}
