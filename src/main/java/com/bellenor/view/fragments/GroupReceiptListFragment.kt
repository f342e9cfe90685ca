/*
 * Shows the payment receipts of one group, whose id comes from the hosting activity's intent extra
 * "group_gid". If that extra is null or empty, onCreate closes the activity. Otherwise the base
 * list's hooks are filled in with a browser scoped to this group, a plain ReceiptListAdapter and
 * an empty-state layout. Tapping a receipt opens it in PaymentReceiptActivity.
 */
package com.bellenor.view.fragments

import android.os.Bundle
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
import com.bellenor.view.activities.PaymentReceiptActivity
import com.bellenor.view.adapters.ReceiptListAdapter

class GroupReceiptListFragment : ReceiptListFragment() {
    /**
     * Read lazily, so the intent is consulted on first access, not at construction.
     */
    private val groupGid by lazy { intent.getStringExtra("group_gid") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TextUtils.isEmpty is true for both null and "", so either case ends the activity.
        if (TextUtils.isEmpty(groupGid)) {
            finishActivity()
        }
    }

    override fun onListItemClick(l: AdapterView<*>, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)
        val item = l.getItemAtPosition(position)
        // Only PaymentReceipt rows open a detail screen, and rows of any other type are ignored.
        if (item is PaymentReceipt) {
            startActivity(PaymentReceiptActivity.createIntent(context, item, true))
        }
    }

    override fun createReceiptsBrowser(observer: DataSetBrowser.BrowserObserver): PaymentReceiptsBrowser =
        ServiceCore.instance.browserManager.createGroupPaymentReceiptsBrowser(groupGid, observer)

    override fun createListAdapter(): ReceiptListAdapter = ReceiptListAdapter(context)

    override fun createEmptyStateView(inflater: LayoutInflater, root: ViewGroup, attachToRoot: Boolean): View =
        inflater.inflate(R.layout.empty_received_payments, root, attachToRoot)
}
