/*
 * Shows a read-only list of one seller's campaign sales, with each row giving the sale date,
 * purchaser and revenue. createIntent packs the sales info and currency code into the intent.
 * onCreate finishes at once if either is missing; otherwise it sets the seller name as subtitle,
 * installs SalesAdapter and asks CurrencyLoader for the currency. Revenue cells stay blank until
 * the currency arrives through currencyTarget, which hands it to the adapter to redraw the rows.
 * An optional title extra overrides the screen title, but createIntent never sets it.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.loaders.CurrencyLoader
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.bellenor.databinding.ActivityCampaignYourSalesBinding
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.activities.AbstractBellenorListActivity
import com.bellenor.view.widgets.TextItemView

@StabilityInferred(parameters = 0)
class CampaignYourSalesActivity : AbstractBellenorListActivity() {
  companion object {
    const val EXTRA_TITLE: String = "title"
    const val EXTRA_CURRENCY: String = "currency"
    const val EXTRA_SALES_INFO: String = "sales_info"

    @JvmStatic
    fun createIntent(context: Context, salesInfo: Campaign.SalesInfo?, currency: String?): Intent {
      val intent = Intent(context, CampaignYourSalesActivity::class.java)
      intent.putExtra(EXTRA_SALES_INFO, salesInfo)
      intent.putExtra(EXTRA_CURRENCY, currency)
      return intent
    }
  }

  private lateinit var binding: ActivityCampaignYourSalesBinding

  /**
   * Null updates return early, so the adapter keeps whatever currency it already had instead of
   * being cleared.
   */
  private val currencyTarget: SimpleDataTarget<Currency> = object : SimpleDataTarget<Currency>(false) {
    override fun onDataUpdated(data: Currency?) {
      onCurrencyLoaded(data ?: return)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityCampaignYourSalesBinding.inflate(layoutInflater)
    setContentView(binding.root)

    initializeBaseViews()

    val salesInfo = intent.getParcelableExtra<Campaign.SalesInfo>(EXTRA_SALES_INFO)
    val currency = intent.getStringExtra(EXTRA_CURRENCY)

    // TextUtils.isEmpty treats both null and an empty string as missing. An absent or empty
    // currency code therefore closes the screen, just like missing sales info does.
    if (salesInfo == null || TextUtils.isEmpty(currency)) {
      finish()
    } else {
      if (intent.hasExtra(EXTRA_TITLE)) {
        title = intent.getStringExtra(EXTRA_TITLE)
      }
      setSubtitle(salesInfo.sellerName)
      setListAdapter(SalesAdapter(this, salesInfo.sales))
      CurrencyLoader
        .instance
        .load(currency)
        .into(currencyTarget)
    }
  }

  private fun onCurrencyLoaded(currency: Currency) {
    // The nullable cast means that if no SalesAdapter is set, the currency update is skipped
    // instead of failing.
    val listAdapter = getListAdapter() as SalesAdapter?
    listAdapter?.setCurrency(currency)
  }

  @StabilityInferred(parameters = 0)
  class SalesAdapter(private val context: Context, sales: List<Campaign.SalesInfo.Sale>?) : BaseAdapter() {
    private val sales: List<Campaign.SalesInfo.Sale>
    private var currency: Currency? = null

    private val df: DatetimeFormatter

    init {
      this.sales = sales ?: emptyList()
      this.df = DatetimeFormatter.getDefault()
    }

    override fun getCount(): Int {
      return sales.size
    }

    override fun getItem(position: Int): Campaign.SalesInfo.Sale {
      return sales[position]
    }

    /**
     * The position is used as the row id.
     */
    override fun getItemId(position: Int): Long {
      return position.toLong()
    }

    /**
     * Every row is disabled, so the list treats no row as clickable or selectable.
     */
    override fun isEnabled(position: Int): Boolean {
      return false
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
      // A recycled view is reused by casting it, which relies on this adapter creating only
      // TextItemView rows.
      val textItemView: TextItemView = if (convertView == null) {
        val textItemView = TextItemView(context)
        textItemView.setLayoutParams(AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT))
        textItemView
      } else {
        convertView as TextItemView
      }
      val sale = getItem(position)
      // A sale without createdAt gets an empty title, so a recycled row does not keep the date of
      // a sale it showed before.
      if (sale.createdAt != null) {
        textItemView.setTitle(df.formatDefault(sale.createdAt!!.toEpochMilliseconds()))
      } else {
        textItemView.setTitle("")
      }
      textItemView.setSummary(sale.purchaser)
      // Until setCurrency receives a currency, the info text is empty. After that, revenue is
      // formatted with that currency.
      textItemView.setInfo(currency?.simpleFormat(sale.revenue) ?: "")
      return textItemView
    }

    /**
     * notifyDataSetChanged rebinds the visible rows so their revenue text picks up the new
     * currency.
     */
    fun setCurrency(currency: Currency?) {
      this.currency = currency
      notifyDataSetChanged()
    }
  }
}
