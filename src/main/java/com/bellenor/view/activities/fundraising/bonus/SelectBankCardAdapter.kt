/*
 * Shows a checkable list of bank accounts with a header row at position 0 and a footer row after
 * the last account, so adapter positions are one more than indices in data. setNewData replaces
 * the list and recounts the checked accounts into selectedCount. Each row tap flips its account's
 * isChecked, adjusts that count and re-enables or disables the footer button. The button is only
 * known once the footer view is created, so its state is also applied at that point.
 * getSelectedBankAccount reads the checked flags back from the same account objects.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.model.pojo.BankAccount
import com.bellenor.bellenor.databinding.ItemSelectBankCardBinding
import com.bellenor.bellenor.databinding.ViewSelectBancAccountFooterBinding
import com.bellenor.bellenor.databinding.ViewSelectBancAccountHeaderBinding

/**
 * 带头部和底部的银行卡多选列表，底部按钮只在有选中项时可用
 */
internal class SelectBankCardAdapter(addBankAccountClick: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds references to the caller's BankAccount objects, so toggling isChecked in a row also
     * changes the caller's objects.
     */
    private val data: MutableList<BankAccount> = ArrayList<BankAccount>()
    /**
     * Null until the footer view has been inflated.
     */
    private var btnAddBankAccount: Button? = null
    private var addBankAccountClick: View.OnClickListener? = null
    /**
     * Running count of checked accounts, kept in step with the isChecked flags by setNewData and
     * row taps.
     */
    private var selectedCount: Int = 0

    init {
        this.addBankAccountClick = addBankAccountClick
    }

    /**
     * Does nothing before the footer exists; onCreateViewHolder applies the current count when it
     * is created.
     */
    private fun setAddBankAccountBtnEnable(enable: Boolean) {
        if (btnAddBankAccount != null) {
            btnAddBankAccount!!.setEnabled(enable)
        }
    }

    public val dataCount: Int
        get() = data.size

    public override fun getItemCount(): Int {
        // One extra row each for the header and the footer; for example, 3 accounts give positions
        // 0 to 4, with the footer at 4.
        return data.size + 2
    }

    public override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_HEADER
        } else if (position == data.size + 1) {
            return VIEW_TYPE_FOOTER
        }
        // Account rows get the default type 0, which cannot clash with 100 or 101.
        return super.getItemViewType(position)
    }

    /**
     * Builds a new list on each call from the current flags, in data order; it is empty when
     * nothing is checked.
     */
    fun getSelectedBankAccount(): MutableList<BankAccount> {
        val bankAccounts: MutableList<BankAccount> = ArrayList<BankAccount>()
        for (bankAccount in data) {
            if (bankAccount.isChecked) {
                bankAccounts.add(bankAccount)
            }
        }
        return bankAccounts
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0 || position == data.size + 1) {
            return
        }
        val viewHolder = holder as ViewHolder
        // Subtracts one to skip the header, so position 1 binds data[0].
        viewHolder.bind(data.get(position - 1), position)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        if (viewType == VIEW_TYPE_HEADER) {
            val binding = ViewSelectBancAccountHeaderBinding.inflate(inflater, parent, false)
            return HeaderViewHolder(binding.getRoot())
        } else if (viewType == VIEW_TYPE_FOOTER) {
            val binding = ViewSelectBancAccountFooterBinding.inflate(inflater, parent, false)
            btnAddBankAccount = binding.btnAddBankAccount
            // The button is stored so later selection changes can toggle it, and it is set from
            // the current count now because an earlier setNewData had no button to update.
            btnAddBankAccount!!.setOnClickListener(addBankAccountClick)
            setAddBankAccountBtnEnable(selectedCount > 0)
            // The footer needs no binding, so it reuses the plain holder type.
            return HeaderViewHolder(binding.getRoot())
        }
        return ViewHolder(ItemSelectBankCardBinding.inflate(inflater, parent, false))
    }

    fun setNewData(data: MutableList<BankAccount>) {
        this.data.clear()
        this.data.addAll(data)
        // Counts the flags already set on the incoming accounts, so preselected accounts enable
        // the button.
        selectedCount = 0
        for (b in data) {
            if (b.isChecked) {
                selectedCount++
            }
        }

        notifyDataSetChanged()
        setAddBankAccountBtnEnable(selectedCount > 0)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ViewHolder(val binding: ItemSelectBankCardBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(item: BankAccount, position: Int) {
            binding.bankName.setText(item.bankName)
            binding.cardName.setText(
                if (item.accountName.isNullOrEmpty()) item.accountNumber else item.accountName
            )
            binding.cardNumber.setText(item.accountNumber)
            binding.cbSelectBank.setChecked(item.isChecked)
            // Shows the bank name group only on accounts flagged isFirst.
            binding.bankNameGroup.setVisibility(if (item.isFirst) View.VISIBLE else View.GONE)
            binding.getRoot().setOnClickListener(View.OnClickListener { _: View? ->
                item.isChecked = !item.isChecked
                if (item.isChecked) {
                    selectedCount++
                } else {
                    selectedCount--
                }
                setAddBankAccountBtnEnable(selectedCount > 0)
                // Rebinds the row at the position captured during bind, so the checkbox shows the
                // new state.
                notifyItemChanged(position)
            })
        }
    }

    companion object {
        private val VIEW_TYPE_HEADER: Int = 100
        private val VIEW_TYPE_FOOTER: Int = 101
    }
}
