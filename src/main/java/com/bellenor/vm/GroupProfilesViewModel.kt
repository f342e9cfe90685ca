/*
 * Keeps one MutableLiveData of profile gids per group gid, created the first time a group is
 * requested. The first getProfiles call for a group starts a load. loadProfiles reads the gids
 * from the group DAO on the IO dispatcher and then sets them on the main thread into that same
 * cached LiveData. Calling loadProfiles again later refreshes what existing observers see.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupProfilesViewModel : ViewModel() {

    private val groupProfilesMap: HashMap<String, MutableLiveData<Set<String>>> = HashMap()

    private fun fetchData(
        groupGid: String,
        init: (() -> Unit)? = null
    ): MutableLiveData<Set<String>> {
        var data = groupProfilesMap[groupGid]
        if (data == null) {
            data = MutableLiveData()
            groupProfilesMap[groupGid] = data
            // The init callback runs only when the entry has just been created, so repeated
            // getProfiles calls for one group start at most one load.
            init?.invoke()
        }
        return data
    }

    fun getProfiles(groupGid: String): LiveData<Set<String>> {
        return fetchData(groupGid) { loadProfiles(groupGid) }
    }

    fun loadProfiles(groupGid: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val profileGids = withContext(Dispatchers.IO) {
                DaoManager.groupDao.getProfileGids(groupGid)
            }
            // No init is passed here, so if loadProfiles runs before getProfiles, the entry is
            // created without starting a second load.
            fetchData(groupGid).value = profileGids
        }
    }
}
