/*
 * Gives each group its own lazily created ResourceLiveData of task templates, registered under the
 * "group_task_templates" name and backed by a network fetcher. Callers get data by group gid.
 * Template created, deleted and changed events mark the matching group's data invalid. Only groups
 * whose data already exists are touched.
 */
package com.bellenor.vm

import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.groupApi
import com.bellenor.controller.events.groups.GroupTaskTemplateChanged
import com.bellenor.controller.events.groups.GroupTaskTemplateCreated
import com.bellenor.controller.events.groups.GroupTaskTemplatesDeletedEvent
import com.bellenor.model.pojo.GroupTaskTemplate
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.sdk.domain.eventbus.Event

class GroupTaskTemplateViewModel : EventListenViewModel() {

    /**
     * The provider runs this factory with the group gid as the key, for a key it does not yet
     * hold. It calls startListening before building the resource.
     */
    private val provider = ResourceLiveDataProvider<String, ArrayList<GroupTaskTemplate>> {
        startListening()
        DataInvalidationTracker.createResourceLiveData(
            viewModelScope,
            "group_task_templates",
            TemplatesFetcher(groupGid = it),
            null
        )
    }

    /**
     * Indexing creates the entry if it is missing, unlike peekData, which returns null for a group
     * not yet requested.
     */
    fun getData(key: String): ResourceLiveData<ArrayList<GroupTaskTemplate>> = provider[key]

    fun getKeys(): Set<String> = provider.keys

    fun peekData(key: String): ResourceLiveData<ArrayList<GroupTaskTemplate>>? = provider.peek(key)

    private class TemplatesFetcher(val groupGid: String) :
        NetworkFetcher<ArrayList<GroupTaskTemplate>> {

        // Returns true whatever the cached list holds, so a load always goes to the network.
        override fun isNetworkFetchRequired(data: ArrayList<GroupTaskTemplate>?) = true

        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit) =
            groupApi.retrieveGroupTaskTemplates(groupGid, null)
    }

    /**
     * Uses peekData, so an event never creates data for a group that was not requested. A null
     * groupGid becomes the "" key, which matches only data requested under that key.
     */
    override fun onEvent(event: Event) {
        when (event.type()) {
            Event.EventType.GROUP_TASK_TEMPLATE_CREATED ->
                peekData((event as GroupTaskTemplateCreated).groupGid ?: "")?.invalidate(true)
            Event.EventType.GROUP_TASK_TEMPLATES_DELETED ->
                peekData((event as GroupTaskTemplatesDeletedEvent).groupGid ?: "")?.invalidate(true)
            Event.EventType.GROUP_TASK_TEMPLATE_CHANGED ->
                peekData((event as GroupTaskTemplateChanged).groupGid ?: "")?.invalidate(true)
            else -> {}
        }
    }
}
