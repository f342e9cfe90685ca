/*
 * Shows a list of verification providers with no header or footer. A tap on a row passes that
 * row's BankAccountVerifier to the callback given to the constructor. Each row picks TINK or VIPPS
 * from the item's flags and fills its icon, title and description from that VerifierType's
 * resources.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.model.pojo.BankAccountVerifier
import com.bellenor.model.pojo.VerifierType
import com.bellenor.bellenor.databinding.ItemBankCardVerifierBinding

internal class VerifierAdapter(var onClickListener: Function1<BankAccountVerifier, Unit>) : RecyclerView.Adapter<VerifierAdapter.ViewHolder>() {
    private val data: MutableList<BankAccountVerifier> = ArrayList<BankAccountVerifier>()

    open override fun getItemCount(): Int {
        return data.size
    }

    fun setNewData(data: MutableList<BankAccountVerifier>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    open override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data.get(position))
        // The listener is set again on every bind and reads data at the position captured then, so
        // it reports whichever item sits at that index when the row is tapped.
        holder.itemView.setOnClickListener(View.OnClickListener { _: View? -> onClickListener.invoke(data.get(position)) })
    }

    open override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBankCardVerifierBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemBankCardVerifierBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(item: BankAccountVerifier) {
            var verifierType: VerifierType? = null
            // isTink is checked first, so an item with both flags shows as TINK.
            if (item.isTink) {
                verifierType = VerifierType.TINK
            } else if (item.isVipps) {
                verifierType = VerifierType.VIPPS
            }
            // With neither flag set, the row's views keep whatever they last showed.
            if (verifierType != null) {
                binding.verifierIcon.setImageResource(verifierType.iconRes)
                binding.verifierTitle.setText(verifierType.titleRes)
                binding.verifierDesc.setText(verifierType.descRes)
            }
        }
    }
}
