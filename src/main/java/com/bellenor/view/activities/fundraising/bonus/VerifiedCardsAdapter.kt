/*
 * Lists verified bank accounts below a single header row at position 0. One ViewHolder type wraps
 * any ViewBinding and is used for both the header and the account rows. The header binding is kept
 * so setVerifiedTitle can change its text later.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bellenor.model.pojo.BankAccount
import com.bellenor.bellenor.databinding.ItemBankCardVerifiedBinding
import com.bellenor.bellenor.databinding.ItemBankCardVerifiedHeaderBinding

internal class VerifiedCardsAdapter : RecyclerView.Adapter<VerifiedCardsAdapter.ViewHolder>() {
    private val dataSet: MutableList<BankAccount> = ArrayList<BankAccount>()
    private var headerBinding: ItemBankCardVerifiedHeaderBinding? = null

    open override fun getItemCount(): Int {
        // Adds one row for the header.
        return dataSet.size + 1
    }

    open override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_HEADER
        }
        // Account rows get the default type 0, while the header uses -100.
        return super.getItemViewType(position)
    }

    fun setNewData(data: MutableList<BankAccount>) {
        dataSet.clear()
        dataSet.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The title is not stored, so a call made before the header has been created has no effect.
     */
    fun setVerifiedTitle(title: CharSequence) {
        if (headerBinding != null) {
            headerBinding!!.tv.setText(title)
        }
    }

    open override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            return
        }
        // Subtracts one to skip the header, so position 1 binds dataSet[0].
        holder.bindData(dataSet.get(position - 1))
    }

    open override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        if (viewType == VIEW_TYPE_HEADER) {
            // Keeps the most recently created header binding, which replaces any earlier one.
            headerBinding = ItemBankCardVerifiedHeaderBinding.inflate(inflater, parent, false)
            return VerifiedCardsAdapter.ViewHolder(headerBinding!!)
        }
        return ViewHolder(ItemBankCardVerifiedBinding.inflate(inflater, parent, false))
    }

    class ViewHolder // 这个等于说ViewHolder最终持有的是一个ViewBinding对象
    (val binding: ViewBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindData(item: BankAccount) {
            // The header holder fails this check, so binding it does nothing.
            if (binding is ItemBankCardVerifiedBinding) {
                // Shows an empty name when accountName is null.
                binding.cardName.setText(item.accountName ?: "")
                binding.cardNumber.setText(item.accountNumber)
            } else {
                return
            }
        }
    }

    companion object {
        private val VIEW_TYPE_HEADER: Int = -100
    }
}
