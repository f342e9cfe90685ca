/*
 * Lists selectable bonus sources for deletion, between a header and a footer that holds a delete
 * button. Tapping a card row flips its isChecked flag and updates selectedCount. The button is
 * enabled only while at least one row is checked. setNewData reloads the list and recounts the
 * selections from the incoming flags. getSelectedCards reads the checked items back, for example
 * when onDeleteBtnClick runs.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bellenor.model.pojo.SelectableBonusSource
import com.bellenor.bellenor.databinding.ItemDeleteBankCardsBinding
import com.bellenor.bellenor.databinding.ViewDeleteBankCardsFooterBinding
import com.bellenor.bellenor.databinding.ViewDeleteBankCardsHeaderBinding

internal class DeleteCardsAdapter(var onDeleteBtnClick: () -> Unit) :
    RecyclerView.Adapter<DeleteCardsAdapter.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = -100
        private const val VIEW_TYPE_FOOTER = -101
    }

    private val dataSet: MutableList<SelectableBonusSource> = mutableListOf()
    private var footerBinding: ViewDeleteBankCardsFooterBinding? = null
    /**
     * Counts the checked items, and decides whether the delete button is enabled.
     */
    private var selectedCount = 0

    /**
     * Declared inner so the click listener can reach the adapter's selectedCount, footerBinding
     * and notifyItemChanged.
     */
    inner class ViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: SelectableBonusSource) {
            if (binding !is ItemDeleteBankCardsBinding) return

            binding.backCardNumber.setText(item.name)
            binding.cbDeleteCard.setChecked(item.isChecked)

            // Each bind installs a fresh listener holding the current item, so a recycled row
            // changes only the item it now shows.
            binding.root.setOnClickListener {
                item.isChecked = !item.isChecked

                if (item.isChecked) {
                    selectedCount++
                } else {
                    selectedCount--
                }

                // The footer may not have been created yet when it is off screen
                footerBinding?.btnDeleteCards?.isEnabled = selectedCount > 0

                // position is the holder's adapter position at click time; rebinding redraws the
                // checkbox from the new flag.
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Header and footer add two rows to the data count.
     */
    override fun getItemCount() = dataSet.size + 2

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            dataSet.size + 1 -> VIEW_TYPE_FOOTER
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Returns a new list of the checked items, or an empty list if none are checked.
     */
    fun getSelectedCards() = dataSet.filter { it.isChecked }

    fun setNewData(data: List<SelectableBonusSource>) {
        dataSet.clear()
        dataSet.addAll(data)
        // Recounts from the incoming flags; for example, two of five items checked gives 2 and an
        // enabled button.
        selectedCount = dataSet.count { it.isChecked }
        footerBinding?.btnDeleteCards?.isEnabled = selectedCount > 0

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (position) {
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
                ViewDeleteBankCardsHeaderBinding.inflate(inflater, parent, false)
            }

            VIEW_TYPE_FOOTER -> {
                ViewDeleteBankCardsFooterBinding.inflate(inflater, parent, false).apply {
                    footerBinding = this
                    btnDeleteCards.setOnClickListener { onDeleteBtnClick() }
                    // Sets the starting state from selectedCount, because changes made before the
                    // footer existed could not reach the button.
                    btnDeleteCards.isEnabled = selectedCount > 0
                }
            }

            else -> {
                ItemDeleteBankCardsBinding.inflate(inflater, parent, false)
            }
        }

        return ViewHolder(viewBinding)
    }
}
