package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.MemberFieldsDef

class MemberFieldsDefViewModel : ViewModel() {
    private val provider = LiveDataProvider<String, MemberFieldsDef?> {
        // Each group gid gets its own query, which is exposed as LiveData in viewModelScope with
        // an empty argument array; every result is read with executeAsOne.
        DaoManager.memberFieldsDefDao.query(it).asLiveData(viewModelScope, emptyArray()) {
            executeAsOne()
        }
    }

    fun getLiveData(groupGid: String): LiveData<MemberFieldsDef?> {
        return provider[groupGid]
    }

    fun peekLiveData(groupGid: String): LiveData<MemberFieldsDef?>? {
        return provider.peek(groupGid)
    }
}
