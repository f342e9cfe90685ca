/*
 * Provides a group's member-field definitions as resource LiveData, kept per group id. Each one
 * runs a query filtered by that group id as a list and is paired with a fetcher for the same
 * group, which loads definitions over HTTP GET and stores them through the save process when no
 * local data is present.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bellenor.controller.ServiceCore
import com.bellenor.controller.business.processes.SaveMemberFieldsProcess
import com.bellenor.db.schema.generated.tables.MemberFieldDefsTable
import com.bellenor.ktsql.dsl.eq
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.MemberFieldDef
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData

class MemberFieldDefsViewModel : ViewModel() {

    private val provider = ResourceLiveDataProvider<String, List<MemberFieldDef>> {
        DaoManager.getMemberFieldDefDao().query()
                .where(MemberFieldDefsTable.groupGid eq it)
                .asLiveData(viewModelScope, MemberFieldsFetcher(it)) { query ->
                    query.executeAsList()
                }
    }

    fun getLiveData(groupGid: String): ResourceLiveData<List<MemberFieldDef>> {
        return provider.get(groupGid)
    }

    fun peekLiveData(groupGid: String): ResourceLiveData<List<MemberFieldDef>>? {
        return provider.peek(groupGid)
    }

    private class MemberFieldsFetcher(
            private val groupGid: String
    ) : NetworkFetcher<List<MemberFieldDef>> {

        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): List<MemberFieldDef>? {
            return ServiceCore.getInstance().execute { sender ->
                val request = sender.httpGet("GetMemberFieldDefs", "core/v1/group/$groupGid/fieldDefs")
                val response = sender.send(request)
                // Invoked after the response arrives and before it is saved, so the caller can act
                // in between.
                callBeforeSave()
                return@execute SaveMemberFieldsProcess.saveFieldsResponse(groupGid, response, null)
            }
        }

        override fun isNetworkFetchRequired(data: List<MemberFieldDef>?): Boolean {
            // An empty list counts as data, so only a null result asks for a network fetch.
            return data == null
        }
    }
}
