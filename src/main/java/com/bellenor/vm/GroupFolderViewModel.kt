/*
 * Gives per-folder resource live data for one group, keyed by folder gid. Each live data is built
 * by DataInvalidationTracker from three inputs: an invalidation path, a network fetcher, and a
 * loader that reads GroupFoldersStorage. The tracker runs its work in viewModelScope. The nested
 * Factory carries the group gid into the constructor.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.filesApi
import com.bellenor.model.persist.GroupFoldersStorage
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData

class GroupFolderViewModel(private val groupGid: String) : ViewModel() {
    /**
     * The provider gets createFolderLiveData as its builder for a folder gid.
     */
    private val folderProvider = ResourceLiveDataProvider(::createFolderLiveData)

    fun getLiveData(folderGid: String): ResourceLiveData<GroupFolder> = folderProvider[folderGid]

    /**
     * Unlike getLiveData, this returns a nullable result.
     */
    fun peekLiveData(folderGid: String): ResourceLiveData<GroupFolder>? = folderProvider.peek(folderGid)

    private fun loadFolder(folderGid: String): GroupFolder? =
        GroupFoldersStorage.getInstance(groupGid, folderGid).loadValue()

    private fun createFolderLiveData(folderGid: String): ResourceLiveData<GroupFolder> {
        // The path chains "group_folder", then groupGid, then folderGid, so it is specific to one
        // folder of one group.
        return DataInvalidationTracker.createResourceLiveData(
            viewModelScope,
            "group_folder".path(groupGid).path(folderGid),
            FolderNetworkFetcher(groupGid, folderGid),
            { loadFolder(folderGid) }
        )
    }

    class FolderNetworkFetcher(private val groupGid: String, private val folderGid: String) :
        NetworkFetcher<GroupFolder> {
        /**
         * Returns true for every cached value, null included, so a network fetch is always
         * requested.
         */
        override fun isNetworkFetchRequired(data: GroupFolder?): Boolean = true
        /**
         * callBeforeSave is handed to filesApi unchanged.
         */
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): GroupFolder? =
            filesApi.retrieveGroupFolder(groupGid, folderGid, callBeforeSave)
    }

    class Factory(private val groupGid: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and a GroupFolderViewModel is always built, so the cast holds
            // only when that class is requested.
            @Suppress("UNCHECKED_CAST")
            return GroupFolderViewModel(groupGid) as T
        }
    }
}
