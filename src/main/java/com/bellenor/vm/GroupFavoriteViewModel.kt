/*
 * Keeps one cached LiveData of a group's favorite record per group and subgroup pair, built lazily
 * from a DAO query, and forwards favorite toggles to the group API.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.groupApi
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.GroupFavorite

class GroupFavoriteViewModel : ViewModel() {

    /**
     * A data class gives equality over both fields, so a null subgroup is a different key from any
     * subgroup string.
     */
    private data class Key(val groupGid: String, val subgroupGid: String?)

    private val liveDataMap = HashMap<Key, LiveData<GroupFavorite?>>()

    fun favoriteGroup(groupGid: String, subgroupGid: String? = null, favorite: Boolean) {
        groupApi.favoriteGroup(groupGid, subgroupGid, favorite, null)
    }

    fun getLiveData(groupGid: String, subgroupGid: String? = null): LiveData<GroupFavorite?> {
        val key = Key(groupGid, subgroupGid)
        val liveData = liveDataMap[key]
        // The first call for a key builds the LiveData from the DAO query in viewModelScope and
        // stores it, so later calls return that same instance.
        return liveData ?: DaoManager.groupFavoriteDao.query(groupGid, subgroupGid)
            .asLiveData(viewModelScope, emptyArray()) {
                executeAsOne()
            }.also {
                liveDataMap[key] = it
            }
    }
}
