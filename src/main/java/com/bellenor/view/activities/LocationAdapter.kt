/*
 * Lists GeoAddress items, with each row showing the feature name and the address line, and reports
 * the tapped item to onClick. Rows are matched and compared by those two fields only. Items are
 * looked up through the base adapter's getItem, both when binding and when a row is tapped.
 */
package com.bellenor.view.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.sdk.domain.model.location.GeoAddress
import com.bellenor.bellenor.databinding.AddressListItemBinding
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import java.util.Comparator
import kotlinx.coroutines.CoroutineScope

class LocationAdapter<T : GeoAddress>(
    private val inflater: LayoutInflater,
    private val onClick: (item: T) -> Unit,
) : ListRecyclerAdapter<T, ViewBindingHolder<AddressListItemBinding>>() {

    /**
     * Both checks use the same two fields, so a change in any other GeoAddress field is not seen
     * as a change and the row is not rebound.
     */
    override val itemDiffCallback = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.featureName == newItem.featureName && oldItem.addressLine == newItem.addressLine
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.featureName == newItem.featureName && oldItem.addressLine == newItem.addressLine
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<AddressListItemBinding> {
        val binding = AddressListItemBinding.inflate(inflater, parent, false)
        val holder = ViewBindingHolder(binding)
        // The listener is set once per holder and reads the position at tap time, so a recycled
        // holder reports its current item. A position of NO_POSITION, as while the item is being
        // removed, is ignored.
        binding.root.setOnClickListener { view: View ->
            holder.bindingAdapterPosition.let {
                if (it != RecyclerView.NO_POSITION) {
                    val item = getItem(it)
                    onClick(item)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<AddressListItemBinding>,
        position: Int
    ) {
        val item = getItem(position)
        holder.binding.addressName.text = item.featureName
        holder.binding.addressDetail.text = item.addressLine
    }

    override val itemComparator: Comparator<T>? get() = null

    override val coroutineScope: CoroutineScope? get() = null
}
