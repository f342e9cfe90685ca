/*
 * Shows bonus sources as bank-card rows between a fixed header and footer in one RecyclerView.
 * Position 0 is the header, positions 1 to n hold the dataSet items, and n+1 is the footer, so
 * each item lookup subtracts one. The header and footer bindings are stored when they are
 * inflated, so setVerifyCardsTitle and setVerifyButtonEnable can change them later. Before that,
 * those calls do nothing. Footer clicks go to the FooterCallback given at construction.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bellenor.model.entities.BonusSource
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BonusBankCardItemBinding
import com.bellenor.bellenor.databinding.ViewVerifyBankCardsFooterBinding
import com.bellenor.bellenor.databinding.ViewVerifyBankCardsHeaderBinding
import com.bellenor.utils.idToColor
import com.bellenor.view.helper.TextHelper

internal class CardsAdapter(private var footerCallback: FooterCallback) : RecyclerView.Adapter<CardsAdapter.ViewHolder>() {

    companion object {
        /**
         * Negative, so they never clash with the 0 that super.getItemViewType returns for card
         * rows.
         */
        private const val VIEW_TYPE_HEADER = -100
        private const val VIEW_TYPE_FOOTER = -101
    }

    private val dataSet: MutableList<BonusSource> = mutableListOf()

    private var headerBinding: ViewVerifyBankCardsHeaderBinding? = null
    private var footerBinding: ViewVerifyBankCardsFooterBinding? = null

    /**
     * Holds any of the three bindings, but only card rows receive data.
     */
    class ViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: BonusSource) {
            // Header and footer holders carry other bindings and keep their inflated content.
            if (binding !is BonusBankCardItemBinding) return

            binding.backCardNumber.setText(item.name)

            if (item.isVerified) {
                binding.tvVerifyStatus.setText(R.string.bonus_verified)
                binding.tvVerifyStatus.setTextColor(R.color.bellenor_cyan.idToColor())
            } else {
                binding.tvVerifyStatus.setText(R.string.bonus_unverified)
                binding.tvVerifyStatus.setTextColor(R.color.verify_card_warning.idToColor())
            }
        }
    }

    override fun getItemCount(): Int {
        // Two extra rows for header and footer; an empty list still gives 2, with the header at 0
        // and the footer at 1.
        return dataSet.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            // With three cards, the footer sits at position 4.
            dataSet.size + 1 -> VIEW_TYPE_FOOTER
            else -> super.getItemViewType(position)
        }
    }

    fun setNewData(data: List<BonusSource>) {
        dataSet.clear()
        dataSet.addAll(data)

        notifyDataSetChanged()
    }

    fun setVerifyButtonEnable() {
        // Has an effect only once the footer exists; before that, footerBinding is null and the
        // call is skipped.
        footerBinding?.btnVerifyByVipps?.isEnabled = true
    }

    fun setVerifyCardsTitle(title: CharSequence) {
        // Like the button call, this does nothing until the header has been inflated.
        headerBinding?.tvVerifyCardsTitle?.text = title
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (position) {
            // Header and footer have no per-item data to bind.
            0, (dataSet.size + 1) -> {
                // do nothing
            }

            else -> {
                // Position 1 maps to dataSet[0].
                holder.bindData(dataSet[position - 1])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val viewBinding = when (viewType) {
            VIEW_TYPE_HEADER -> {
                ViewVerifyBankCardsHeaderBinding.inflate(inflater, parent, false).also {
                    // Keeps the latest header binding for setVerifyCardsTitle.
                    headerBinding = it
                }
            }

            VIEW_TYPE_FOOTER -> {
                ViewVerifyBankCardsFooterBinding.inflate(inflater, parent, false).apply {
                    footerBinding = this

                    // Both footer actions forward to the callback and do not change the adapter's
                    // own state.
                    btnVerifyByVipps.setOnClickListener {
                        footerCallback.onVippsButtonClick()
                    }

                    // TextHelper receives the note text and a click action that forwards to
                    // onRemoveCardsClick.
                    TextHelper.setHighlightText(tvRemoveCard, R.string.bonus_to_verify_card_note) {
                        footerCallback.onRemoveCardsClick()
                    }
                }
            }

            else -> {
                BonusBankCardItemBinding.inflate(inflater, parent, false)
            }
        }

        return ViewHolder(viewBinding)
    }
}
