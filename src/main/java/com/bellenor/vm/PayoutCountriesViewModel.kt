/*
 * Supplies payout countries as a resource LiveData over PayoutCountryStorage. Its fetcher loads
 * the countries from the wallet API and decides when the stored copy is stale, using the lifetime
 * passed to the Factory.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.walletApi
import com.bellenor.model.persist.PayoutCountryStorage
import com.bellenor.model.pojo.PayoutCountry
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData

class PayoutCountriesViewModel(private val lifetime: Long) : ViewModel() {

  /**
   * @param lifetime max age of locally persisted countries in milliseconds; negative means no expiry
   */
  class Factory(private val lifetime: Long = -1) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return PayoutCountriesViewModel(lifetime) as T
    }
  }

  val liveData: ResourceLiveData<ArrayList<PayoutCountry>> by lazy {
    PayoutCountryStorage.createLiveData(
      viewModelScope,
      object : NetworkFetcher<ArrayList<PayoutCountry>> {
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): ArrayList<PayoutCountry>? {
          return walletApi.retrievePayoutCountries(callBeforeSave)
        }

        override fun isNetworkFetchRequired(data: ArrayList<PayoutCountry>?): Boolean {
          // Because && binds before ||, a fetch runs when nothing is stored, or when lifetime is
          // non-negative and the last save is older than it. For example, lifetime 60000 with a
          // save 90000 ms ago refetches, while lifetime -1 never refetches non-empty data.
          return data.isNullOrEmpty() ||
            lifetime >= 0 && PayoutCountryStorage.lastSaveTimestamp < System.currentTimeMillis() - lifetime
        }
      }
    )
  }

}
