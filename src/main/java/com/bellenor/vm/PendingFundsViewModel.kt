/*
 * Provides one pending-funds LiveData for each account gid. The LiveData comes from
 * liveDataProvider, which builds it with pendingFundsLiveData, and that function starts a single
 * fetch from the wallet API.
 */
package com.bellenor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.walletApi
import kotlinx.coroutines.launch

class PendingFundsViewModel : ViewModel() {
    private val liveDataProvider = LiveDataProvider<String, Long>(this::pendingFundsLiveData)

    fun getPendingFunds(accountGid: String): LiveData<Long> {
        return liveDataProvider.get(accountGid)
    }

    val keys: Set<String>
        get() = liveDataProvider.keys

    /**
     * The LiveData is returned before the fetch completes, so it holds no value until walletApi
     * responds.
     */
    private fun pendingFundsLiveData(accountGid: String): LiveData<Long> {
        val liveData = MutableLiveData<Long>()
        retrievePendingFunds(accountGid, liveData)
        return liveData
    }

    private fun retrievePendingFunds(accountGid: String, liveData: MutableLiveData<Long>) {
        viewModelScope.launch {
            // Failures are caught by runCatching and dropped, which leaves the LiveData without a
            // value.
            runCatching { liveData.value = walletApi.retrievePendingFunds(accountGid) }
        }
    }
}
