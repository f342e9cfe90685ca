/*
 * Lists receipts for payments the user received, filling the same hooks as the performed list. It
 * uses a plain adapter with no subtitle override and the received-receipts browser, and opens the
 * receipt detail on tap.
 */
package com.bellenor.view.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.browsers.DataSetBrowser
import com.bellenor.controller.browsers.PaymentReceiptsBrowser
import com.bellenor.model.entities.PaymentReceipt
import com.bellenor.bellenor.R
import com.bellenor.view.activities.PaymentReceiptActivity
import com.bellenor.view.adapters.ReceiptListAdapter

class ReceivedReceiptListFragment : ReceiptListFragment() {
    override fun createEmptyStateView(inflater: LayoutInflater, root: ViewGroup, attachToRoot: Boolean): View {
        return inflater.inflate(R.layout.empty_received_payments, root, attachToRoot)
    }

    override fun createListAdapter(): ReceiptListAdapter {
        return ReceiptListAdapter(context)
    }

    override fun createReceiptsBrowser(observer: DataSetBrowser.BrowserObserver): PaymentReceiptsBrowser {
        return ServiceCore.instance.browserManager.createReceivedPaymentReceiptsBrowser(observer)
    }

    override fun onListItemClick(l: AdapterView<*>, v: View, position: Int, id: Long) {
        // The base handling runs before the detail screen is started.
        super.onListItemClick(l, v, position, id)
        val item = l.getItemAtPosition(position)
        if (item is PaymentReceipt) {
            // Passes true, where the performed list passes false for the same parameter.
            startActivity(PaymentReceiptActivity.createIntent(context, item, true))
        }
    }
}
