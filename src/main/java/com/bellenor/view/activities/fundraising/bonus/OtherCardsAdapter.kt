/*
 * Lists new, not-yet-verified bank accounts as checkable rows, between an optional header and a
 * footer with a done button that is always present. The header exists only while the list is
 * non-empty, so every position, count and view-type calculation shifts by one depending on
 * headerEnable. Selection is stored in each BankAccount's isChecked flag. Row clicks toggle it,
 * and getSelectedBankAccount reads it back when the footer button calls onDoneClick.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bellenor.model.pojo.BankAccount
import com.bellenor.bellenor.databinding.ItemBankCardOtherHeaderBinding
import com.bellenor.bellenor.databinding.ItemOtherBankCardsFooterBinding
import com.bellenor.bellenor.databinding.ItemSelectBankCardBinding

internal class OtherCardsAdapter(
    private val onDoneClick: () -> Unit
) : RecyclerView.Adapter<OtherCardsAdapter.ViewHolder>() {

    private val dataSet = mutableListOf<BankAccount>()

    private var headerEnable = true

    /**
     * Holds the binding of the most recently created header view. Header text can be set only once
     * this exists.
     */
    private var headerBinding: ItemBankCardOtherHeaderBinding? = null

    /**
     * With three accounts, the header, three rows and the footer make five positions. With none,
     * only the footer remains, at position 0.
     */
    override fun getItemCount(): Int {
        return if (headerEnable) {
            dataSet.size + 2
        } else dataSet.size + 1
    }

    /**
     * The negative type constants keep the header and footer apart from the default type 0 that
     * super returns for rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (headerEnable) {
            when (position) {
                dataSet.size + 1 -> VIEW_TYPE_FOOTER
                0 -> VIEW_TYPE_HEADER
                else -> super.getItemViewType(position)
            }
        } else {
            when (position) {
                dataSet.size -> VIEW_TYPE_FOOTER
                else -> super.getItemViewType(position)
            }
        }
    }

    fun getSelectedBankAccount(): List<BankAccount> {
        val result = mutableListOf<BankAccount>()
        dataSet.forEach {
            if (it.isChecked) {
                result.add(it)
            }
        }
        return result
    }

    fun setNewData(data: List<BankAccount>) {
        dataSet.apply {
            clear()
            addAll(data)
        }
        // An empty list drops the header and leaves only the footer.
        headerEnable = data.isNotEmpty()
        notifyDataSetChanged()
    }

    fun setOtherCardsHeaderText(text: CharSequence) {
        // Does nothing if no header view has been created yet.
        headerBinding?.tv?.text = text
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (headerEnable) {
            if (position == 0) {
                // Header
            } else if (position == dataSet.size + 1) {
                // Footer
            } else {
                // Rows sit one position after the header, so with three accounts, positions 1 to 3
                // map to indexes 0 to 2.
                holder.bindData(dataSet[position - 1], position)
            }
        } else {
            if (position == dataSet.size) {
                // Footer
            } else {
                holder.bindData(dataSet[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADER) {
            headerBinding = ItemBankCardOtherHeaderBinding.inflate(inflater, parent, false)
            ViewHolder(headerBinding!!)
        } else if (viewType == VIEW_TYPE_FOOTER) {
            val binding = ItemOtherBankCardsFooterBinding.inflate(inflater, parent, false)
            binding.btnDone.setOnClickListener {
                onDoneClick.invoke()
            }
            ViewHolder(binding)
        } else {
            val binding = ItemSelectBankCardBinding.inflate(inflater, parent, false)
            ViewHolder(binding)
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = -100
        private const val VIEW_TYPE_FOOTER = -101
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: BankAccount, position: Int) {
            // Header and footer holders have other binding types and are left unbound.
            if (binding !is ItemSelectBankCardBinding) return
            binding.run {
                bankName.text = item.bankName
                // Falls back to the account number when the account name is null or empty.
                cardName.text = if (item.accountName.isNullOrEmpty()) item.accountNumber else item.accountName
                cardNumber.text = item.accountNumber
                cbSelectBank.setChecked(item.isChecked)
                // The bank name group is shown only on rows whose account is marked first.
                bankNameGroup.visibility = if (item.isFirst) View.VISIBLE else View.GONE
                root.setOnClickListener {
                    // Flips the stored flag and redraws the row at the position it was bound to,
                    // so the checkbox follows the data.
                    item.isChecked = !item.isChecked
                    notifyItemChanged(position)
                }
            }
        }
    }
}
