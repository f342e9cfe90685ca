/*
 * Provides payment data for each series gid. The data is kept in that series' child of
 * SeriesPaymentStorage and is refreshed through seriesApi within the view model's scope.
 */
package com.bellenor.vm

import androidx.lifecycle.viewModelScope

import com.bellenor.controller.api.seriesApi
import com.bellenor.di.KoinDelegate
import com.bellenor.model.persist.SeriesPaymentStorage
import com.bellenor.model.pojo.EventPayment
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData

class SeriesPaymentViewModel : EventPaymentViewModel() {
    override val liveDataProvider = ResourceLiveDataProvider<String, EventPayment>(::createLiveData)

    private fun createLiveData(seriesGid: String): ResourceLiveData<EventPayment> {
        val storage = SeriesPaymentStorage.child(seriesGid)
        return storage.createLiveData(viewModelScope, PaymentFetcher(seriesGid))
    }

    private class PaymentFetcher(val seriesGid: String) : NetworkFetcher<EventPayment> {
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit) =
            seriesApi.retrievePayment(seriesGid, callBeforeSave)

        /**
         * A network fetch is needed only when the stored series has a positive payment total. A
         * missing series counts as 0, so nothing is fetched, and the cached data argument is not
         * consulted.
         */
        override fun isNetworkFetchRequired(data: EventPayment?) =
            (KoinDelegate.sdkMainDatabase.seriesDao().getSeries(seriesGid)?.paymentTotal ?: 0L) > 0L
    }
}
