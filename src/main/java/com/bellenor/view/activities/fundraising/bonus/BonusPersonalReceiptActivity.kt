/*
 * Shows the receipt of one personal bonus transaction, found by a history id passed in the
 * launching intent. onCreate reads that id and an optional status override, hides the content and
 * observes the view model's live data. Once a result is past its initial loading, onReceiptReady
 * fills the status banners and text rows, then starts an asynchronous currency load whose callback
 * fills the two amount rows. The receipt field is the state the two callbacks share: amounts are
 * written only after a receipt has been stored. createIntent builds the intent with the extras
 * that onCreate reads.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import com.bellenor.controller.loaders.SharedLoaders
import com.bellenor.loader.DataTarget
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.model.pojo.bonus.BonusPersonalReceipt
import com.bellenor.model.pojo.bonus.BonusTransactionStatus
import com.bellenor.model.track.Resource
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityBonusPersonalReceiptBinding
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.SysUtils
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.fundraising.bonus.BonusPersonalReceiptViewModel

class BonusPersonalReceiptActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityBonusPersonalReceiptBinding
    private var receipt: BonusPersonalReceipt? = null
    private val receiptViewModel: BonusPersonalReceiptViewModel by viewModels()
    private var overrideStatus: BonusTransactionStatus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBonusPersonalReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        // Null when the extra is absent. Otherwise it replaces the loaded status on every receipt
        // delivery.
        overrideStatus = intent.getSerializableExtra(EXTRA_STATUS) as BonusTransactionStatus?
        val historyId = intent.getStringExtra(EXTRA_BONUS_PERSONAL_HISTORY_ID)
        // A missing or empty id closes the screen before any observer is registered, which is why
        // historyId!! below cannot fail.
        if (TextUtils.isEmpty(historyId)) {
            finish()
            return
        }
        setOnClickListener(R.id.status_undistributed_select_groups) { eSelectGroups() }
        // Content stays hidden until the first result that is past initial loading arrives.
        setContentVisible(false)
        receiptViewModel.getLiveData(historyId!!).observe(this) {
            // An error only shows a toast and does not end the flow. If loading is over,
            // onReceiptReady still runs with whatever data came back, and null data hides the
            // content.
            if (it.status == Resource.Status.ERROR) {
                ToastHelper.toastError(it.error)
            }
            if (!it.isInitialLoading()) {
                onReceiptReady(it.data)
            }
        }
    }

    private fun eSelectGroups() {
        // The group count is checked again at click time, not only when the button's visibility
        // was set.
        if (getGroupsCount() > 0) {
            startActivity(Intent(this, BonusDistributionActivity::class.java))
        }
    }

    // Counts the groups the user belongs to as member, admin or guardian
    private fun getGroupsCount(): Int {
        return DaoManager.groupSummaryDao.getCount("(member OR admin OR guardian)", null)
    }

    private fun onReceiptReady(receipt: BonusPersonalReceipt?) {
        if (receipt != null) {
            // The override is written into the loaded receipt object, so the banner choice below
            // and any later reader see the overridden status.
            overrideStatus?.let { receipt.status = it }
            this.receipt = receipt
            if (receipt.status == BonusTransactionStatus.PENDING_CONFIRMATION) {
                binding.statusUnconfirmed.visibility = View.VISIBLE
                binding.statusUndistributed.visibility = View.GONE
            } else if (receipt.status == BonusTransactionStatus.PENDING_DISTRIBUTION) {
                binding.statusUnconfirmed.visibility = View.GONE
                binding.statusUndistributed.visibility = View.VISIBLE
                // The group-selection button appears only when the count query returns at least
                // one group.
                binding.statusUndistributedSelectGroups.visibility =
                    if (getGroupsCount() > 0) View.VISIBLE else View.GONE
            } else {
                binding.statusUnconfirmed.visibility = View.GONE
                binding.statusUndistributed.visibility = View.GONE
            }
            setValue(binding.receiptPartner, receipt.storeName)
            setValue(binding.receiptGroups, receipt.groups)
            setValue(
                binding.receiptDate,
                DatetimeFormatter.getDefault().formatDefault(receipt.timestamp, false)
            )
            // The amount rows stay empty here; they are filled later by onCurrencyReady through
            // currencyTarget.
            loadCurrency(receipt.currency!!)
        }
        // The progress indicator is hidden on every non-initial result. The content is shown only
        // when a receipt arrived.
        setProgressVisible(false)
        setContentVisible(receipt != null)
    }

    private fun setContentVisible(visible: Boolean) {
        binding.scrollView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setValue(textView: TextView, text: CharSequence?) {
        // The whole parent row is hidden, not just the text, so each value TextView must sit
        // directly inside its own row ViewGroup. A null or "" value, such as an empty store name,
        // hides that row.
        val valueView = textView.parent as ViewGroup
        if (TextUtils.isEmpty(text)) {
            valueView.visibility = View.GONE
        } else {
            valueView.visibility = View.VISIBLE
            textView.text = text
        }
    }

    /**
     * Updates that arrive while the activity is finishing are dropped, so views are not touched
     * after it has started to close.
     */
    private val currencyTarget: DataTarget<Currency> = object : SimpleDataTarget<Currency>(false) {
        override fun onDataUpdated(dataObject: Currency?) {
            if (!isFinishing)  onCurrencyReady(dataObject)
        }
    }

    private fun loadCurrency(currencyCode: String) {
        loadCurrency(com.bellenor.model.pojo.Currency.Key(currencyCode, SysUtils.getLanguage()))
    }

    private fun loadCurrency(currencyKey: com.bellenor.model.pojo.Currency.Key) {
        val loader = SharedLoaders.getCurrencyLoader()
        // The loader is asked only for the currency code; the language in the key is not passed
        // on.
        loader.load(currencyKey.code).into(currencyTarget)
    }

    private fun onCurrencyReady(currency: Currency?) {
        // Both a currency and a stored receipt are required. The receipt is stored before the
        // currency load starts, so a null currency is the case that skips filling.
        if (currency != null && receipt != null) {
            setValue(
                binding.receiptTotalSum,
                currency.exactFormat(currency.toPresent(receipt!!.total))
            )
            setValue(
                binding.receiptBonusSum,
                currency.exactFormat(currency.toPresent(receipt!!.amount))
            )
        }
    }

    companion object {
        private const val EXTRA_BONUS_PERSONAL_HISTORY_ID = "bonus_personal_history_id"
        private const val EXTRA_STATUS = "status"

        @JvmStatic
        fun createIntent(
            context: Context,
            historyId: String?,
            status: BonusTransactionStatus?
        ): Intent {
            val intent = Intent(context, BonusPersonalReceiptActivity::class.java)
            intent.putExtra(EXTRA_BONUS_PERSONAL_HISTORY_ID, historyId)
            // The status extra is added only when it is non-null. Otherwise onCreate reads null
            // and keeps the loaded status.
            status?.let { intent.putExtra(EXTRA_STATUS, it) }
            return intent
        }
    }
}
