/*
 * Serves a bellenor's payment receipts as resource live data: the stored receipts queried by
 * bellenor gid, paired with ReceiptsFetcher, which loads them from the API and passes
 * callBeforeSave through to it.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.bellenorApi
import com.bellenor.db.schema.generated.tables.BellenorPaymentReceiptsTable
import com.bellenor.ktsql.dsl.eq
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.BellenorPaymentReceipt
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import java.util.ArrayList

/**
 * Receipts are queried locally by bellenor gid, one live data per gid.
 */
class BellenorPaymentReceiptsViewModel : ViewModel() {

    private val liveDataProvider = ResourceLiveDataProvider<String, ArrayList<BellenorPaymentReceipt>>(::createLiveData)

    private fun createLiveData(bellenorGid: String): ResourceLiveData<ArrayList<BellenorPaymentReceipt>> =
            DaoManager.getBellenorPaymentReceiptDao().query()
                    .where(BellenorPaymentReceiptsTable.bellenorGid eq bellenorGid)
                    .asLiveData(viewModelScope, ReceiptsFetcher(bellenorGid)) {
                        // Reads every stored receipt whose bellenorGid matches.
                        executeAsList()
                    }

    /**
     * Delegates to the provider, which builds the live data with createLiveData.
     */
    fun getLiveData(bellenorGid: String): ResourceLiveData<ArrayList<BellenorPaymentReceipt>> = liveDataProvider[bellenorGid]

    private class ReceiptsFetcher(val bellenorGid: String) : NetworkFetcher<ArrayList<BellenorPaymentReceipt>> {
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): ArrayList<BellenorPaymentReceipt>? = bellenorApi.retrievePaymentReceipts(bellenorGid, callBeforeSave)

        /**
         * Always true, so every load requests receipts from the network whatever is stored
         * locally.
         */
        override fun isNetworkFetchRequired(data: ArrayList<BellenorPaymentReceipt>?): Boolean = true
    }
}
