/*
 * Lists campaign participants with their sales amounts, formatted in a currency that loads in the
 * background. createIntent packs the participant list and a currency code into an Intent. onCreate
 * reads both back, closes the screen if either is missing, sorts the list, installs SalesAdapter
 * and then requests the currency. Until the currency reaches the adapter through currencyTarget,
 * every amount shows as empty text.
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
import android.widget.ListView
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.controller.loaders.CurrencyLoader
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignParticipantSalesBinding
import com.bellenor.view.activities.AbstractBellenorListActivity
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.widgets.TextItemView
import java.util.Collections

@StabilityInferred(parameters = 0)
class CampaignParticipantSalesActivity : AbstractBellenorListActivity() {

    companion object {
        private const val EXTRA_PARTICIPANTS = "participants"
        private const val EXTRA_CURRENCY = "currency"

        @JvmStatic
        fun createIntent(context: Context, participants: List<Campaign.Participant>?, currency: String?): Intent {
            val intent = Intent(context, CampaignParticipantSalesActivity::class.java)
            if (participants != null) {
                // Read back by getLargeData under the same key in onCreate, so both sides must
                // keep EXTRA_PARTICIPANTS in step.
                intent.putLargeData(EXTRA_PARTICIPANTS, participants)
            }
            intent.putExtra(EXTRA_CURRENCY, currency)
            return intent
        }
    }

    private var binding: ActivityCampaignParticipantSalesBinding? = null

    /**
     * Receives the loaded currency, possibly null, and passes it on to the list adapter.
     */
    private val currencyTarget = object : SimpleDataTarget<Currency>(false) {
        override fun onDataUpdated(result: Currency?) {
            this@CampaignParticipantSalesActivity.onCurrencyLoaded(result)
        }
    }

    /**
     * The safe cast makes this do nothing while no SalesAdapter is set.
     */
    private fun onCurrencyLoaded(currency: Currency?) {
        (getListAdapter() as? SalesAdapter)?.setCurrency(currency)
    }

    /**
     * Keeps the given list by reference, so rows appear in that list's order.
     */
    @StabilityInferred(parameters = 0)
    class SalesAdapter(
        private val context: Context,
        private val participants: MutableList<Campaign.Participant>
    ) : BaseAdapter() {
        private var currency: Currency? = null

        override fun getCount(): Int = participants.size

        override fun getItem(position: Int): Campaign.Participant = participants[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // This adapter only ever creates TextItemView rows, so a recycled convertView can be
            // cast back to one.
            val view = if (convertView == null) {
                TextItemView(context).apply {
                    layoutParams = AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT
                    )
                }
            } else {
                convertView as TextItemView
            }
            val item = getItem(position)
            view.setTitle(item.name)
            // With no currency yet, the summary shows the profit string with an empty argument and
            // the info text is blank.
            val salesValue = currency?.simpleFormat(item.profit) ?: ""
            val costValue = currency?.simpleFormat(item.revenue) ?: ""
            view.setSummary(
                context.getString(
                    R.string.fc_admin_sales_page_participant_profit_x,
                    salesValue
                )
            )
            view.setInfo(costValue)
            return view
        }

        /**
         * Redraws the visible rows so the amounts switch from empty to formatted text.
         */
        fun setCurrency(currency: Currency?) {
            this.currency = currency
            notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityCampaignParticipantSalesBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        initializeBaseViews()

        val participants = getLargeData(EXTRA_PARTICIPANTS) as MutableList<Campaign.Participant>?
        val currency = intent.getStringExtra(EXTRA_CURRENCY)
        // TextUtils.isEmpty treats null and an empty string alike; either case, or a missing list,
        // closes the screen before any adapter is set.
        if (participants == null || TextUtils.isEmpty(currency)) {
            finish()
            return
        }

        // Sorts in place; the adapter holds this same list, so the comparator's order is the
        // display order.
        Collections.sort(participants, Campaign.Participant.ParticipantComparator())
        setListAdapter(SalesAdapter(this, participants))
        // Started after setListAdapter so onCurrencyLoaded can find the adapter; a result
        // delivered earlier would be dropped.
        CurrencyLoader.instance.load(currency).into(currencyTarget)
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)

        val itemAtPosition = l.getItemAtPosition(position)
        if (itemAtPosition is Campaign.Participant) {
            val participantId = itemAtPosition.id
            val membershipId = DaoManager.membershipDao.findExistedId(participantId)
            // A negative id means no membership was found, so the tap does nothing; the route is
            // built from the participant id.
            if (membershipId >= 0) {
                val route = BellenorRoute.ViewMembershipProfile(participantId)
                ComposeHostActivity.start(this, route)
            }
        }
    }
}
