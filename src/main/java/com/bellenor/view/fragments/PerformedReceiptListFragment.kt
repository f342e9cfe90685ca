/*
 * Lists receipts for payments the user performed, filling the hooks of the shared receipt list
 * screen. It supplies the empty-state layout, an adapter whose subtitle names who was paid for,
 * the browser that loads performed receipts, and a tap handler that opens the receipt detail.
 */
package com.bellenor.view.fragments

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.browsers.DataSetBrowser
import com.bellenor.controller.browsers.PaymentReceiptsBrowser
import com.bellenor.model.entities.PaymentReceipt
import com.bellenor.bellenor.R
import com.bellenor.utils.StringUtils
import com.bellenor.view.activities.PaymentReceiptActivity
import com.bellenor.view.adapters.ReceiptListAdapter

class PerformedReceiptListFragment : ReceiptListFragment() {
    override fun createEmptyStateView(inflater: LayoutInflater, root: ViewGroup, attachToRoot: Boolean): View {
        return inflater.inflate(R.layout.empty_performed_payments, root, attachToRoot)
    }

    override fun createListAdapter(): ReceiptListAdapter {
        return object : ReceiptListAdapter(context) {
            override fun getSubtitle(item: PaymentReceipt): CharSequence? {
                // The subtitle appears only when someone else was paid for. With payer "A" and
                // behalfOfName "A", or an empty behalfOfName, there is no subtitle. With "B" it is
                // the on-behalf-of label, a space, then "B".
                return if (TextUtils.isEmpty(item.behalfOfName) || StringUtils.equals(item.payerName, item.behalfOfName)) {
                    null
                } else getString(R.string.general_on_behalf_of) + " " + item.behalfOfName
            }
        }
    }

    override fun createReceiptsBrowser(observer: DataSetBrowser.BrowserObserver): PaymentReceiptsBrowser {
        return ServiceCore.instance.browserManager.createPerformedPaymentReceiptsBrowser(observer)
    }

    override fun onListItemClick(l: AdapterView<*>, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)

        val item = l.getItemAtPosition(position)
        // Rows that are not PaymentReceipt items open nothing.
        if (item is PaymentReceipt) {
            // Passes false here, where the received list passes true for the same parameter.
            startActivity(PaymentReceiptActivity.createIntent(context, item, false))
        }
    }
}
